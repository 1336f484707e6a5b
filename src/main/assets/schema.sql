CREATE TABLE authors (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    author TEXT NOT NULL UNIQUE
);
CREATE TABLE quotes (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    quote TEXT NOT NULL,
    author TEXT NOT NULL,
    favorite INTEGER NOT NULL DEFAULT 0
);
CREATE INDEX quotes_author ON quotes (author);
CREATE INDEX quotes_favorite ON quotes (favorite);
