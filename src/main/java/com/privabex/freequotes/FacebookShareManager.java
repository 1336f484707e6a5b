package com.privabex.freequotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.privabex.freequotes.helper.KMLog;

import java.lang.ref.SoftReference;

/**
 * Singleton. The Facebook client and the cached token and expiry are static and shared by every
 * caller.
 */
public class FacebookShareManager {

	private static final String FACEBOOK_PROMPT_FRIENDS_INVITE_DIALOG_TIMESTAMP_KEY = "FACEBOOK_PROMPT_FRIENDS_INVITE_DIALOG_TIMESTAMP_KEY";

	private static FacebookShareManager _instance = null;
	
	//facebook related objects
	private static Facebook facebook = null;
	private static String facebookAccessTokenString = null;
	/**
	 * 0 means no expiry has been cached. attemptToReuseFacebookAccessToken then leaves the
	 * client's expiry unchanged.
	 */
	private static long facebookExpireDate = 0;
	
	//soft reference to the delegate
	public SoftReference<FacebookShareDelegate> delegateReference;
	
	/**
	 * Contract for delegate to provide the required information to the FacebookShareManager
	 * to share content on Facebook
	 *
	 */
	public static interface FacebookShareDelegate {
		
		/**
		 * Returns the activity context.
		 */
		public abstract Activity getActivityToDisplayShareView();
		
		/**
		 * Returns the share title as a string.
		 */
		public abstract String getShareTitleString();
		
		/**
		 * Returns the share message description as a string.
		 */
		public abstract String getShareMessageDescriptionString();
	}
	
	/**
	 * Private constructor for singleton pattern.
	 */
	private FacebookShareManager() {
		
		delegateReference = null;
	}
	
	/**
	 * Use to retrieve the instance of this class
	 * 
	 * @return the shared instance of FacebookShareManager
	 */
	public static synchronized FacebookShareManager getInstance() {
	    // Synchronized, so concurrent first calls still create only one instance.
	    if(_instance==null){
	      _instance = new FacebookShareManager();
	    }
	    return _instance;
	  }
	
	/**
	 * Private runnable to perform the logout session on background thread.
	 */
	private class LogoutFacebookRunnable implements Runnable {
		
		private Facebook facebook = null;
		private Context context = null;
		
		public LogoutFacebookRunnable(Facebook facebook, Context contextToLogout) {
			
			this.facebook = facebook;
			this.context = contextToLogout;
		}
		
		@Override
		public void run() {
			
			try {
				if (this.facebook != null) {
					// Logs out only when there is a valid session and a context. The cached token
					// is then cleared so it isn't restored later.
					if (this.facebook.isSessionValid() && this.context != null) {
						this.facebook.logout(this.context);
						
						invalidateFacebookSessionAccessToken();
					}
				}
			} catch (Throwable tr) {
				
				// Any failure during logout is only logged.
				KMLog.warning(this.getClass().getSimpleName(), "caught exception: ", tr);
			}
		}
	}
	
	/**
	 * Logout the current connected Facebook session, if existing,
	 * asynchronously in the background.
	 */
	public void logOutFacebook() {
		
		// With no delegate there is no activity to log out with, so nothing happens.
		if (this.delegateReference != null) {
			
			Activity currentActivity = this.getCurrentActivity();
			
			if (facebook != null && currentActivity != null) {
				
				LogoutFacebookRunnable logoutFacebookRunnable = new LogoutFacebookRunnable(facebook, currentActivity);
				
				SharedManager.executeRunnable(logoutFacebookRunnable);
			}
		}
	}
	
	/**
	 * Entry point to start asking for permission and posting to facebook.
	 * 
	 * @param delegateToPass
	 */
	public void postToFacebook(FacebookShareDelegate delegateToPass) {
		
		try {
			
			// The delegate is held only softly. If it is collected, getCurrentActivity returns
			// null and the later steps silently do nothing.
			this.delegateReference = new SoftReference<FacebookShareDelegate>(delegateToPass);
			
			if (facebook == null) {
				
				facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
			}
			
			// The cached token is restored before the validity check, so an earlier authorization
			// can skip the permission dialog.
			this.attemptToReuseFacebookAccessToken();
			
			if (facebook.isSessionValid() == false) {
				// if session is invalid, need to ask for permission to post and perform the posting logic
				Activity currentActivity = this.getCurrentActivity();
				
				if (currentActivity != null) {
					
					// Posting continues in FBDialogListener.onComplete. The hosting activity must
					// pass its onActivityResult to handleOnActivityResult for authorization to
					// finish.
					facebook.authorize(currentActivity, new String[] {"publish_actions"}, new FBDialogListener());
				}
			} else {
				// if session is still valid, can skip the permission request and go to posting right away
				this.attemptToPostFacebookFeed();
			}
		} catch (Throwable tr) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), tr);
		}
	}
	
	/**
	 * Handle the activity callback from the package performing the back.
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
		// authorize the activity for facebook about result
		if (facebook != null) {
			
			facebook.authorizeCallback(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Private utility to attempt to reuse the facebook's access token.
	 * If not valid, it will invalidate the session automatically for you.
	 */
	private static void attemptToReuseFacebookAccessToken() {
		
		if (facebook.isSessionValid() == false) {
			
			// if the session is not valid, can try to reuse previous access token and
			// the expired date. However, we will need to validate if the access token is
			// still valid.
			if (facebookExpireDate != 0) {
				
				facebook.setAccessExpires(facebookExpireDate);
			}
			
			if (facebookAccessTokenString != null) {
				
				facebook.setAccessToken(facebookAccessTokenString);
				
				// we will run a http request for "me" to check if the access token is valid.
				// If not valid, it will throw exception
				// and invalidate the session
				invalidateFacebookSessionIfAccessTokenIsInvalid();
			}
		}
	}
	
	/**
	 * Invalidate the facebook session if the current access token is not valid.
	 * This is used to verify the access token.
	 */
	private static void invalidateFacebookSessionIfAccessTokenIsInvalid() {
		
		Runnable requestRunnable = new Runnable() {
			
			@Override
			public void run() {
				
				try {
					// Only a FacebookError clears the token. Other exceptions, such as network
					// failures, keep it.
					String response = facebook.request("me");
					
					Util.parseJson(response);
				} catch (FacebookError fe) {
					
					KMLog.printThrowableError(this.getClass().getSimpleName(), fe);
					
					invalidateFacebookSessionAccessToken();
				} catch (Exception e) {
					
					KMLog.printThrowableError(this.getClass().getSimpleName(), e);
				}
			}
		};
		SharedManager.executeRunnable(requestRunnable);
	}
		
	/**
	 * Utility to invalidate the access token and set it to null.
	 */
	public static void invalidateFacebookSessionAccessToken() {
		
		// Needs the client to exist already. Only the token is cleared; the cached expiry stays.
		facebook.setAccessToken(null);
		facebookAccessTokenString = null;
	}
	
	/**
	 * Attempt to show the Facebook dialog to post feed.
	 */
	public void attemptToPostFacebookFeed() {
		
		try {
			
			Activity currentActivity = this.getCurrentActivity();
			
			if (currentActivity != null) {
				
				// The feed dialog must be shown on the UI thread. The activity is fetched again
				// inside because the delegate may be gone by then.
				currentActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						
						Activity currentActivity = getCurrentActivity();
						
						if (currentActivity != null) {
							
							// contains the hyperlink title string
							String nameString = null;
							// contains the share message description
							String descriptionString = null;
							// contains the app store redirect link
							String linkStringForAppStoreLink = "http://m.share.example/gallery/facebook_redirect?itunes_id=YOUR_ITUNES_APP_ID&google_play_url=market://details?id=com.privabex.freequotes";
							//Retrieve strings from delegate
							nameString = getCurrentShareTitleString();
							descriptionString = getCurrentShareMessageDescriptionString();
							
							//--A JSON string for user to get to the app store
							 String downloadActionName = "Download " + currentActivity.getString(R.string.app_name);
							 // actions holds a single entry labelled "Download <app name>" that
							 // points to the same link as the post itself.
							 String actionsString = String.format( "[{\"name\":\"%s\",\"link\":\"%s\"}]", downloadActionName,
									 linkStringForAppStoreLink);

							Bundle params = new Bundle();

					        params.putString("name", nameString);
					        params.putString("link", linkStringForAppStoreLink);
					        //- to avoid auto appending ".com" from Facebook dialog 
					        params.putString("caption", " "); 
					        params.putString("description", descriptionString);
					        params.putString("actions", actionsString);
					        facebook.dialog(currentActivity, "feed", params, new PublishDialogListener());
						}
					}
				});
			}
		} catch (Throwable e) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), e);
		}
	}

	/**
	 * Private utility method to handle what needs to be done when the facebook feed is completed.
	 */
	private void handleFinishedPostingFacebookFeed() {
		
		try {
			
			Activity currentActivity = getCurrentActivity();
			
			if (currentActivity != null) {
				
				// The timestamp is saved after the invite dialog starts, so the 20-minute wait
				// counts from the last prompt, not the last post.
				boolean shallPromptInviteFriendMessageToUser = this.shallInviteFriendAfterPost(currentActivity);
				
				if (shallPromptInviteFriendMessageToUser == true) {
					
					this.startToSendAppInviteToFacebookFriends();
					
					long currentTimeStampInMilliSecond = System.currentTimeMillis();
					
					// save the timestamp here
					SharedPreferences sharedPreferences = currentActivity.getPreferences(Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					
					editor.putLong(FACEBOOK_PROMPT_FRIENDS_INVITE_DIALOG_TIMESTAMP_KEY, currentTimeStampInMilliSecond);
					editor.commit();
				}
			}
		} catch (Throwable tr) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), tr);
		}
	}
	
	/**
	 * Utility method to ask if we shall prompt user to invite friend for this app.
	 * @param activity
	 * @return true if the last prompt is old enough to ask again
	 */
	public boolean shallInviteFriendAfterPost(Activity activity) {
		
		boolean shouldInviteFriendsForApp = false;
		
		if (activity != null) {
		
			try {
				
				// compute the timestamp delta from last ask
				long lastPromptFacebookInviteTimestampInMillisecond = activity.getPreferences(Context.MODE_PRIVATE).getLong(FACEBOOK_PROMPT_FRIENDS_INVITE_DIALOG_TIMESTAMP_KEY, 0);

				long currentTimeStampInMilliSecond = System.currentTimeMillis();
				
				// only ask again if the last ask is more than 20 minutes ago
				if ((currentTimeStampInMilliSecond - lastPromptFacebookInviteTimestampInMillisecond) > 1200000L) {
					
					shouldInviteFriendsForApp = true;
				}
			} catch (Throwable tr) {
				
				KMLog.printThrowableError(this.getClass().getSimpleName(), tr);
			}
		}
		
		return shouldInviteFriendsForApp;
	}
	
	/**
	 * Start to present invite dialog for this app to user's friends.
	 */
	public void startToSendAppInviteToFacebookFriends() {
		
		Activity activity = getCurrentActivity();
		
		if (activity != null) {
			
			if (facebook == null) {
				
				facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
			}
			
			this.attemptToReuseFacebookAccessToken();
			
			// Invites are sent only with a valid session. No authorization is attempted here.
			if (facebook.isSessionValid() == true) {
				
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						
						Activity activity = getCurrentActivity();
						
						if (activity != null) {
							
							//-- Get app name string from resource file
							String nameString = activity.getString(R.string.app_name);
							// contains the message string
							String messageString = nameString + " for Android";

					        Bundle params = new Bundle();
					        params.putString("message", messageString);
					        
					        facebook.dialog(activity, "apprequests", params, new FriendInviteDialogListener());
						}
					}
				});
			}
		}
	}
	
	/**
	 *Private facebook dialog listener
	 *
	 */
	private class FBDialogListener implements Facebook.DialogListener {

		@Override
		public void onComplete(Bundle values) {
			
			attemptToPostFacebookFeed();
			
			// The new token and expiry are cached so later posts can restore the session without
			// asking for permission again.
			facebookAccessTokenString = facebook.getAccessToken();
			facebookExpireDate = facebook.getAccessExpires();
		}

		@Override
		public void onFacebookError(FacebookError e) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), e);
		}

		@Override
		public void onError(DialogError e) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), e);
		}

		/**
		 * Cancelling authorization does nothing, and the delegate stays set.
		 */
		@Override
		public void onCancel() {
		}
	}
	
	/**
	 * Implements the Facebook dialog listener callback in the private class to preserve the encapsulation of the delegate.
	 *
	 */
	private class PublishDialogListener implements Facebook.DialogListener {

		@Override
		public void onComplete(Bundle values) {
			
			// a non-empty result means the feed was published
			boolean publishedSuccessfully = (values.isEmpty() == false);
			
			// Only a published post can lead to the friend-invite prompt.
			if (publishedSuccessfully == true) {
				
	            handleFinishedPostingFacebookFeed();
			}
		}

		@Override
		public void onCancel() {
			
			// A cancel re-checks the token, which is cleared only if that check gets a
			// FacebookError.
			invalidateFacebookSessionIfAccessTokenIsInvalid();
		}

		@Override
		public void onFacebookError(FacebookError e) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), e);
			
			// A Facebook error clears the token, so the next post asks for authorization again.
			invalidateFacebookSessionAccessToken();
		}

		@Override
		public void onError(DialogError e) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), e);
		}
	}
	
	/**
	 * Implements the Facebook friend invite dialog listener callback in the private class to preserve the encapsulation of the delegate.
	 *
	 */
	private class FriendInviteDialogListener implements Facebook.DialogListener {

		@Override
		public void onComplete(Bundle values) {
		}

		@Override
		public void onCancel() {
			
			invalidateFacebookSessionIfAccessTokenIsInvalid();
		}

		@Override
		public void onFacebookError(FacebookError e) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), e);

			invalidateFacebookSessionAccessToken();
		}

		@Override
		public void onError(DialogError e) {
			
			KMLog.printThrowableError(this.getClass().getSimpleName(), e);
		}
	}
	
	/**
	 * Utility private method to retrieve the current activity from the delegate.
	 * @return the current activity the share is currently in focus
	 */
	private Activity getCurrentActivity() {
		// Null when no delegate was set or the delegate has been collected.
		Activity currentActivity = null;
		
		if (this.delegateReference != null) {
			
			FacebookShareDelegate facebookShareDelegate = this.delegateReference.get();
			
			if (facebookShareDelegate != null) {
				
				currentActivity = facebookShareDelegate.getActivityToDisplayShareView();
			}
		}
		
		return currentActivity;
	}
	
	/**
	 * Utility private method to retrieve the current share title string from the delegate.
	 * @return the share title string
	 */
	private String getCurrentShareTitleString() {
		String shareTitleString = null;
		
		if (this.delegateReference != null) {
		
			FacebookShareDelegate facebookShareDelegate = this.delegateReference.get();
			
			if (facebookShareDelegate != null) {
				
				shareTitleString = facebookShareDelegate.getShareTitleString();
			}
		}
		
		return shareTitleString;
	}
	
	/**
	 * Utility private method to retrieve the current share message description string from the delegate.
	 * @return the share message description string
	 */
	private String getCurrentShareMessageDescriptionString() {
		String shareMessageDescriptionString = null;
		
		if (this.delegateReference != null) {
		
			FacebookShareDelegate facebookShareDelegate = this.delegateReference.get();
			
			if (facebookShareDelegate != null) {
				
				shareMessageDescriptionString = facebookShareDelegate.getShareMessageDescriptionString();
			}
		}
		
		return shareMessageDescriptionString;
	}
}
