/*
 * Shows one quote at a time from a list adapter and lets the user page through it with swipe
 * gestures, change the browsing mode, mark favorites, share quotes and see AdWhirl ads. onCreate
 * picks the data manager and a random-quote adapter, then loadView builds the page for the current
 * index; goNext, goPrevious and onActivityResult change the index or adapter and call loadView
 * again. Favorite toggles gather in a pending list that is shown on later pages and handed to the
 * data manager in onPause. Browsed-page counts and hidden-alert flags live in shared preferences.
 */
package com.privabex.freequotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.adwhirl.adapters.AdWhirlAdapter;
import com.privabex.freequotes.data.Quote;
import com.privabex.freequotes.datamanager.DataManager;
import com.privabex.freequotes.datamanager.DataManagerFactory;
import com.privabex.freequotes.helper.TwitterAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class MainAppActivity extends Activity implements GestureDetector.OnGestureListener, View.OnClickListener, 
															GoogleConstants, AdWhirlLayout.AdWhirlInterface, FacebookShareManager.FacebookShareDelegate {
	

	//Shared Preference
	private static final String BROWSED_PAGE_COUNT_KEY = "BROWSED_PAGE_COUNT_KEY";
	private static final String HAS_RATED_ON_GOOGLE_PLAY_KEY = "HAS_RATED_ON_GOOGLE_PLAY_KEY";
	/**
	 * After more than this many page changes the rate-us dialog is shown once.
	 */
	private static final int DISPLAY_RATING_ALERT_VIEW_THRESHOLD = 20;
	
	//Text settings
	private static final int MINIMUM_TEXT_SIZE = 4;
	private static final float TEXT_ADDITIONAL_LINE_SPACING = 0; 
	private static final float TEXT_LINE_SPACING_MULTIPLIER = 1f;
	
	//Twitter Constants:
	private static final int TWITTER_MESSAGE_MAX_LENGTH = 140;
	
	/**
	 * Adapter count that means the list has no end, so goNext skips its last-page check and no
	 * counter is shown.
	 */
	public static final int INFINITE = -1;
	/**
	 * Minimum scroll distance in pixels, on the larger axis, before a gesture turns the page.
	 */
	private static final int SENSE = 5;
	
	//Request code for the author list activity that changes the browsing mode
	private static final int CHANGE_MODE_CODE = 0;
		

	/**
	 * Container that holds the current page view; loadView adds new pages at child position 0 and
	 * removes the old one.
	 */
	protected ViewGroup content;
	protected ListAdapter currentAdapter = null;
	
	/**
	 * Position of the shown quote in currentAdapter; it is reset to 0 whenever the adapter is
	 * replaced.
	 */
	private int index;
	/**
	 * Set by onDown and cleared by the first onScroll or onSingleTapUp, so each touch sequence
	 * turns at most one page or toggles the header once.
	 */
	private boolean down = false;
	/**
	 * Header visibility that loadView applies to every new page, so a toggle survives page
	 * changes.
	 */
	private boolean header = true;

	protected DataManager data;
	
	protected GestureDetector gestureDetector;
	
	protected View mainView;
	private Typeface typeface;

	/**
	 * Quotes whose favorite state changed since the last onPause, with at most one entry per quote
	 * as matched by Quote's equals; entries override the adapter's copy.
	 */
	private List<Quote> favoriteQuotesChange = new ArrayList<Quote>();
	

	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.typeface = Typeface.createFromAsset(this.getAssets(),"font.ttf");
        this.data = DataManagerFactory.getInstance().getDataManager();
        // Without a data manager there is nothing to show, so the activity finishes before any
        // view is set up.
        if (this.data == null) {
        	this.finish();
        } else {
            //Ensure shared resources available
            SharedManager.getInstance().setupIfNecessary(this);
	        
	        this.setContentView(R.layout.main_view);
	        this.content = (ViewGroup) this.findViewById(R.id.layout_main);
	        
	        this.index = 0;
	        // The random adapter is the starting mode; onActivityResult can swap it for an author
	        // or favorites adapter.
	        this.currentAdapter = data.getRandomListAdapter(this);
	        this.loadView(null, null);
	        this.gestureDetector = new GestureDetector(this, this);
	        
	        /* Load ads */
	        
	        Display display = this.getWindowManager().getDefaultDisplay(); 
	        int widthInPixel = display.getWidth();
	        int adViewHeightInPixels = SharedManager.getInstance().getAdViewHeightInPixels(this);
	        AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.adwhirl_layout);

	        if (adWhirlLayout != null) {

        	    // set keywords for more relevant ads (optional)
        	    String[] keywords = new String[] {"quotes", "funny", "cool", "proverbs"};
        	    // Keywords are set globally on AdWhirlTargeting before this layout gets its
        	    // interface and size limits.
        	    AdWhirlTargeting.setKeywordSet(new HashSet<String>(Arrays.asList(keywords)));

        	    //Google AdSense settings for the AdWhirl adapter
        		AdWhirlAdapter.setGoogleAdSenseAppName("FamousQuotes");
        		AdWhirlAdapter.setGoogleAdSenseCompanyName("ExampleCompanyInc");
        		AdWhirlAdapter.setGoogleAdSenseChannel("YOUR_ADSENSE_CHANNEL_ID");
        		
        		//testing mode
        		AdWhirlTargeting.setTestMode(false);
        		//Expire config fetch time length
        	    AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
        	    // The fetched ad configuration expires after 1000 * 60 * 5 = 300000 ms, five
        	    // minutes; the ad is capped to the screen width and the shared ad height.
        	    adWhirlLayout.setAdWhirlInterface(this);
        	    adWhirlLayout.setMaxWidth(widthInPixel);
        	    adWhirlLayout.setMaxHeight(adViewHeightInPixels);
	        }
        }
    }

    @Override 
    protected void onResume() {
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();  	
    	// Flushes pending favorite changes on each pause, then starts a fresh list so the same
    	// changes are not stored twice.
    	data.storeFavorites(favoriteQuotesChange);    
    	favoriteQuotesChange = new ArrayList<Quote>();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Logs out of Facebook when the activity is destroyed, so a later launch starts without a
    	// session.
    	FacebookShareManager.getInstance().logOutFacebook();
    	
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back asks for confirmation and returns true to consume the key; only the dialog's OK
        // finishes the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	new AlertDialog.Builder(MainAppActivity.this)
        			.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
							MainAppActivity.this.finish();
							
						}
					})
        			.setNegativeButton(R.string.Cancel, null)
        			.setTitle(R.string.Close_App_Alert_Title)
        			.setMessage(R.string.Close_App_Message)
        			.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Builds the page for index from currentAdapter, fits the quote text, wires the buttons, swaps
     * it into content and counts the page change toward the rating prompt; the animations are null
     * on the first load and after a mode change.
     */
    private void loadView(Animation in, Animation out){

    	
    	View oldMainView = mainView;
        // A fresh view is requested each time (null convertView), so the old view stays intact for
        // its out animation.
        mainView = this.currentAdapter.getView(index, null, content);
        if (out != null && oldMainView != null) {
        	oldMainView.setAnimation(out);
        }
        if (in != null) {
        	mainView.setAnimation(in);
        }

        
        //Set Typeface
        TextView author = (TextView) mainView.findViewById(R.id.quote_author);
		author.setTypeface(this.typeface);
		
		//Set header visibility based on previous setting
		mainView.findViewById(R.id.header).setVisibility(this.header ? View.VISIBLE : View.INVISIBLE);
        
    		
    	// Add correct bottom padding
        View bottomPaddingView = mainView.findViewById(R.id.fq_bottom_padding_view);
        // Sets the bottom spacer to the same ad height that onCreate passes to setMaxHeight.
        if (bottomPaddingView != null) {
            ViewGroup.LayoutParams bottomLayoutParams = bottomPaddingView.getLayoutParams();
            //adViewHeight
            bottomLayoutParams.height = SharedManager.getInstance().getAdViewHeightInPixels(this);
            bottomPaddingView.setLayoutParams(bottomLayoutParams);
        }
        
        //Auto text size reduction
        int scrWidth = getWindowManager().getDefaultDisplay().getWidth();
        int scrHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Measures the page at exactly the screen size so the quote view's measured width and
        // height are known before it is attached.
        mainView.measure(View.MeasureSpec.makeMeasureSpec(scrWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(scrHeight, View.MeasureSpec.EXACTLY));
        TextView quoteView = (TextView)mainView.findViewById(R.id.quote);
        // The quote is wrapped in double quotes before fitting, so the fitted height includes
        // them.
        String quoteText = String.format("\"%s\"", quoteView.getText());
        quoteView.setText(quoteText);
        
        // Width available for text after padding; if it is zero or less the size fitting is
        // skipped.
        int textViewWidth = quoteView.getMeasuredWidth() - quoteView.getPaddingLeft() - quoteView.getPaddingRight();
        if (quoteText != null && textViewWidth > 0) { 
                int maximumHeight = quoteView.getMeasuredHeight() - quoteView.getPaddingTop() - quoteView.getPaddingBottom();
                TextPaint textPaint = quoteView.getPaint();
                float currentTextSize = quoteView.getTextSize();
                int textHeight = getTextHeight(quoteText, textPaint, textViewWidth, currentTextSize);
                // Steps the size down one pixel at a time until the laid-out height fits; for
                // example a 30 px size whose layout is too tall tries 29, 28 and so on, stopping
                // at MINIMUM_TEXT_SIZE even if the text still overflows.
                while (textHeight > maximumHeight && currentTextSize > MINIMUM_TEXT_SIZE) {
                        textHeight = getTextHeight(quoteText, textPaint, textViewWidth, --currentTextSize);
                } 
                // getTextHeight already set the paint to the last tried size; setting it again and
                // resetting the line spacing makes the view use the values that were measured.
                textPaint.setTextSize(currentTextSize);
                quoteView.setLineSpacing(TEXT_ADDITIONAL_LINE_SPACING, TEXT_LINE_SPACING_MULTIPLIER);
        }
        
        //Set listeners
        mainView.findViewById(R.id.fq_home_button).setOnClickListener(this);
        mainView.findViewById(R.id.fq_favorite_button).setOnClickListener(this);
        mainView.findViewById(R.id.fq_facebook_button).setOnClickListener(this);
        mainView.findViewById(R.id.fq_twitter_button).setOnClickListener(this);
        mainView.findViewById(R.id.fq_mail_button).setOnClickListener(this);
        
        //Set Favorite Button active status
        Quote quote = (Quote) this.currentAdapter.getItem(this.index);
        // A pending change wins over the adapter's copy, so a quote toggled earlier still shows
        // its new state when revisited before onPause.
        if (favoriteQuotesChange.indexOf(quote)>=0) { //If this quote is currently in cache
        	mainView.findViewById(R.id.fq_favorite_button).setSelected(favoriteQuotesChange.get(favoriteQuotesChange.indexOf(quote)).isFavorite()); 
        } else {
        	mainView.findViewById(R.id.fq_favorite_button).setSelected(quote.isFavorite());
        }
     
        //Set Counter
        if (this.currentAdapter.getCount()>0) {
        	((TextView)mainView.findViewById(R.id.counter)).setText(String.format(getResources().getString(R.string.quote_counter_row), "" + (this.index + 1), "" + this.currentAdapter.getCount()));
        }

        //Add view
        content.addView(mainView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The first load has no old view, so only later page changes, including mode changes,
        // count toward the rating prompt.
        if (oldMainView != null) {
        	content.removeView(oldMainView);
        	
            //Check if the user is rating eligible
            SharedPreferences setting = getPreferences(Activity.MODE_PRIVATE);
            int browsedPageCount = setting.getInt(BROWSED_PAGE_COUNT_KEY, 0);
            browsedPageCount++;
            // The count is stored only up to the threshold, so the stored value stays at 20 and
            // every later page computes 21; the flag is set before the dialog so it appears at
            // most once.
            if (browsedPageCount>DISPLAY_RATING_ALERT_VIEW_THRESHOLD) { //Display rate us view
            	boolean hasRated = setting.getBoolean(HAS_RATED_ON_GOOGLE_PLAY_KEY, false);
            	if (!hasRated) {
                	SharedPreferences.Editor prefsEditor = setting.edit();
                	prefsEditor.putBoolean(HAS_RATED_ON_GOOGLE_PLAY_KEY, true);
                	prefsEditor.commit();
            		showRatingAlertDialog();
            	}
            } else { //Increment
            	SharedPreferences.Editor prefsEditor = setting.edit();
            	prefsEditor.putInt(BROWSED_PAGE_COUNT_KEY, browsedPageCount);
            	prefsEditor.commit();
            }
        }
        
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
            // Every touch goes to the gesture detector first; the activity still returns the
            // default result.
            this.gestureDetector.onTouchEvent(event);   
            return super.onTouchEvent(event);
    }
   
    public boolean onDown(MotionEvent motionEvent) {
        down = true;
        // Returning false leaves the touch unconsumed; the flag alone arms onScroll and
        // onSingleTapUp.
        return false; 
    }

    public void onShowPress(MotionEvent motionEvent) {}

    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Toggles the header only on a tap after onDown and only when the adapter has items.
        if (down && this.currentAdapter.getCount()>0) {
        	down = false;
	        View headerView = mainView.findViewById(R.id.header);
	        if (headerView.getVisibility() != View.VISIBLE) {
	        	headerView.setVisibility(View.VISIBLE);
	        	header = true;
	        } else {
	        	headerView.setVisibility(View.INVISIBLE);
	        	header = false;
	        }
        	return true;
        }
        return false;     	
    }
 
    private void goNext() {
    	// On the last item of a finite list the user sees a hideable alert instead of a page
    	// change.
    	if (index>=this.currentAdapter.getCount()-1 && this.currentAdapter.getCount()!=INFINITE) {
    		showAlert(R.string.no_next_header, R.string.no_next_body, "No_next_page");
    	} else {
    		index++;
        	loadView(AnimationUtils.loadAnimation(this, R.anim.next_page_in), AnimationUtils.loadAnimation(this, R.anim.next_page_out) );
    	}
    }
    
    private void goPrevious(){
    	// Index 0 has no previous page, so an alert is shown instead.
    	if (index>0) {
    		index--;
        	loadView(AnimationUtils.loadAnimation(this, R.anim.prev_page_in), AnimationUtils.loadAnimation(this, R.anim.prev_page_out ));
    	} else {
    		showAlert(R.string.no_previous_header, R.string.no_previous_body, "No_previous_page");
    	}
    }
    
    private void showAlert(int headerId, int messageId, final String preferenceName){    	  	
    	// Each alert has its own boolean under preferenceName in the FQuotesAlert preferences; it
    	// defaults to true, and Hide Forever stores false so that alert never shows again.
    	SharedPreferences prefs = getSharedPreferences("FQuotesAlert", Activity.MODE_PRIVATE);
    	//check shared preferences
    	if (prefs.getBoolean(preferenceName, true)) {
	    	new AlertDialog.Builder(this)
				.setTitle(headerId)
				.setMessage(messageId)
				.setPositiveButton("Hide Forever", new DialogInterface.OnClickListener() {                           
					public void onClick(DialogInterface dialog, int which) {
				    SharedPreferences prefs = getSharedPreferences("FQuotesAlert", Activity.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = prefs.edit();
					prefsEditor.putBoolean(preferenceName, false);
					prefsEditor.commit();
				}}).setNegativeButton("Okay", null)
    		.create().show();
    	}
    }

    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
    	boolean done = false;
        // Only the first scroll event after onDown acts; clearing down stops a single drag from
        // turning several pages.
        if (!down) { return done; } else { down = false; }
        // The larger axis picks the direction. Scroll distances are the previous minus the current
        // position, so a finger moving up or left gives positive values and goes to the next page.
        if(Math.abs(distanceX) < Math.abs(distanceY)) { //Up and down 
            if(distanceY > SENSE) {
                goNext();
                done = true; 
            } else if( distanceY < -SENSE) {
                goPrevious();
                done = true;
            }
        } else {
            if(distanceX < -SENSE) {
                goPrevious();
                done = true;
            } else if( distanceX > SENSE) {
                goNext();
                done = true;
            }
        }
        return done;
    }

    public void onLongPress(MotionEvent motionEvent) {}

    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float x, float y) {return false;}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// RANDOM_MODE shows random quotes with the header visible, AUTHOR_MODE shows one author's
    	// quotes and FAVORITES_MODE shows favorites, both with the header hidden. Each mode restarts
    	// at the first item.
    	if (requestCode == CHANGE_MODE_CODE && resultCode == RESULT_OK) {
    		// The mode comes from the result extras; each branch resets index to 0 before loading
    		// so it is valid for the new adapter.
    		int mode = data.getExtras().getInt(AuthorList.MODE_KEY);
    		if (mode==AuthorList.RANDOM_MODE) {
    			this.header = true;
    			this.index = 0;
    			this.currentAdapter = this.data.getRandomListAdapter(this);
                this.loadView(null, null);
    		}
    		if (mode==AuthorList.AUTHOR_MODE) {
    			this.header = false;
    			this.index = 0;
    			this.currentAdapter = this.data.getAuthorQuotesListAdapter(this, data.getExtras().getString(AuthorList.AUTHOR_KEY));
                this.loadView(null, null);
    		}
    		if (mode==AuthorList.FAVORITES_MODE) {
    			this.header = false;
    			this.index = 0;
       			this.currentAdapter = this.data.getFavoritesListAdapter(this);
       			// loadView is skipped when the favorites adapter has no items and is not INFINITE,
       			// so item 0 of an empty list is never read.
       			if (this.currentAdapter.getCount() > 0 || this.currentAdapter.getCount()==INFINITE) {
           			this.loadView(null, null);
       			}
    		}
    	}
    	// Every activity result is also passed to the Facebook share manager, whatever its request
    	// code.
    	FacebookShareManager.getInstance().handleOnActivityResult(requestCode, resultCode, data);
    }

	public void onClick(View view) {
		if (view.getId() == R.id.fq_home_button) {
    		startActivityForResult(new Intent(this, AuthorList.class) , CHANGE_MODE_CODE);
    	} else if (view.getId() == R.id.fq_favorite_button) {
    		Object currentQuoteItem = this.currentAdapter.getItem(this.index);
    		if (currentQuoteItem != null && currentQuoteItem instanceof Quote) {
    			Quote quote = (Quote) currentQuoteItem;
    			// A pending change holds the latest state of a quote the adapter loads afresh.
    			if (favoriteQuotesChange.contains(quote)) quote = favoriteQuotesChange.get(favoriteQuotesChange.indexOf(quote));
    			boolean isAddingToFavorites = false;
    			if (!quote.isFavorite()){ 
    				isAddingToFavorites = true; 
    			}
    			//Tick the is favorite status
    			quote.setFavorite(isAddingToFavorites);
    			
    			// Removing then adding keeps one entry per quote and moves it to the end of the
    			// pending list.
    			favoriteQuotesChange.remove(quote);   
    			favoriteQuotesChange.add(quote);
    			// The button state is flipped from its own selection instead of reread from the
    			// quote.
    			view.setSelected(!view.isSelected());
    			
    			//Create Toast to indicate user completed operation
    			Toast overlayView = SharedManager.getSharedToast(this, isAddingToFavorites ? R.string.Added_to_Favorites : R.string.Removed_from_Favorites, Toast.LENGTH_SHORT);
    			int yOffset = SharedManager.metricHeight/4;
    			overlayView.setGravity(Gravity.TOP, 0, yOffset);
    			overlayView.show();
    		}
    	} else if (view.getId() == R.id.fq_facebook_button) {
            FacebookShareManager.getInstance().postToFacebook(this);
    	} else if (view.getId() == R.id.fq_twitter_button) {
    		Object currentQuoteItem = this.currentAdapter.getItem(this.index);
    		if (currentQuoteItem != null && currentQuoteItem instanceof Quote) {
    			Quote quote = (Quote) currentQuoteItem;
    			
    			//Formated text
    			String quoteText = String.format("\"%s\"", quote.getContent());
				String authorText = String.format(" by %s", quote.getAuthor());
				//30 characters are reserved for the shortened link
				int leftOverLength = TWITTER_MESSAGE_MAX_LENGTH - authorText.length() - 30 - 2;

				//Check if need to shorten
				if (quoteText.length() > leftOverLength) {
					String ellipseString = "...\"";
					// Cuts to leftOverLength minus the 4-character ending and appends it, so a
					// 120-character quote with room 94 keeps 90 characters plus the ending, 94 in
					// all.
					quoteText = quoteText.substring(0,leftOverLength-ellipseString.length()) + ellipseString;
				}
				
    			String twitterMessage = String.format("%s\n%s %s", quoteText, authorText, "https://itunes.apple.com/us/app/53-000%2B-famous-quotes-free/id328619596?mt=8");
    			TwitterAdapter.postToTwitter(this, twitterMessage);
    		}
    	} else if (view.getId() == R.id.fq_mail_button) {//Default brought to you by...
    		Object currentQuoteItem = this.currentAdapter.getItem(this.index);
    		if (currentQuoteItem != null && currentQuoteItem instanceof Quote) {
    			Quote quote = (Quote) currentQuoteItem;
    			String emailBodyString = String.format( 
    	  			  "\"%s\"<br /><br /> - %s<br /><br />" +
    	  			  "<a href='%s'>%s<br />%s</a><br />",
    	  			  quote.getContent(), quote.getAuthor(), 
    	  			  "http://promo.example/gallery/redirect?itunes_id=328619596&google_play_url=market://details?id=com.privabex.freequotes", "Download Now!", "Brought to you by 53,000+ Famous Quotes!");
    			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    	    	emailIntent.setType("text/plain");
    	    	// An empty recipient list leaves the address for the user to enter in the mail
    	    	// app.
    	    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {});
    	    	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Quote by " + quote.getAuthor());
    	    	// The HTML body is turned into styled text with Html.fromHtml before it is put in
    	    	// the send intent.
    	    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(emailBodyString));
    	    	startActivity(emailIntent);
    		}
    	}
	}
	
	//AdWhirlInterface
	public void adWhirlGeneric() {}

	public void adWhirlDidReceiveAd(AdWhirlLayout adWhirlLayout) {}
	
	/**
	 * Changes the paint's text size as a side effect. It lays out with the line spacing that is
	 * applied after the loop.
	 */
	private static int getTextHeight(CharSequence source, TextPaint paint, int width, float textSize) {
	        paint.setTextSize(textSize);
	        // Lays out with the same wrapping width and spacing that loadView applies, so the
	        // returned height matches what the view will draw.
	        StaticLayout layout = new StaticLayout(source, paint, width, Layout.Alignment.ALIGN_NORMAL, TEXT_LINE_SPACING_MULTIPLIER, TEXT_ADDITIONAL_LINE_SPACING, true);
	        return layout.getHeight();
    }


	
	/**
	 * Offers a Google Play rating; OK opens the market link and falls back to the web page when no
	 * app handles the market scheme.
	 */
	protected void showRatingAlertDialog(){
		new AlertDialog.Builder(MainAppActivity.this)
    			.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {		
					public void onClick(DialogInterface dialog, int which) {
			        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.privabex.freequotes"));
			        	try {
			        		MainAppActivity.this.startActivity(browserIntent);
			        	} catch (ActivityNotFoundException anfe) {
				        	browserIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.privabex.freequotes"));
				        	MainAppActivity.this.startActivity(browserIntent);
			        	}
					}
				})
				.setNegativeButton(R.string.Cancel, null) //Cancel is null
				.setTitle(R.string.Rate_Us_Alert_Title)
				.setMessage(R.string.Rate_Us_Message)
				.show();	

	}
	
	/* 
	 * FacebookShareManager 
	 * */
	public Activity getActivityToDisplayShareView() {
		// The share manager shows its views on top of this activity.
		return this;
	}

	public String getShareTitleString() {
		// Returns null when the current adapter item is not a Quote; otherwise the quote text
		// wrapped in double quotes.
		String title = null;
		Object currentQuoteItem = this.currentAdapter.getItem(this.index);
		if (currentQuoteItem != null && currentQuoteItem instanceof Quote) {
			Quote quote = (Quote) currentQuoteItem;
			title = String.format("\"%s\"", quote.getContent());
		}
		return title;
	}

	public String getShareMessageDescriptionString() {
		// Returns null when the current adapter item is not a Quote; otherwise a dash followed by
		// the author.
		String description = null;
		Object currentQuoteItem = this.currentAdapter.getItem(this.index);
		if (currentQuoteItem != null && currentQuoteItem instanceof Quote) {
			Quote quote = (Quote) currentQuoteItem;
			description = "- " + quote.getAuthor();
		}
		return description;
	}
	
}
