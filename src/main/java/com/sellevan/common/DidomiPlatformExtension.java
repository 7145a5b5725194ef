/*
 * Bridges the Didomi consent SDK to native code through string requests handled in process, and
 * pushes consent changes back as a JSON "receive_consent_status" response. Setup needs an attached
 * activity: it registers the SDK's error and ready callbacks once, then either reacts to the SDK's
 * current state or starts the process-wide initialization. onReady marks setup complete, adds the
 * event listeners once and shows a notice that was requested earlier, so tcf_show_notice may
 * arrive before the SDK is ready. The consent queries fall back to false on failure, and the
 * Firebase consent map is forwarded only to a GPActivity.
 */
package com.sellevan.common;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;
import com.jalsatix.Activity;
import com.jalsatix.PlatformExtension;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;
import io.didomi.sdk.Regulation;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.HidePreferencesEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.models.CurrentUserStatus;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONObject;

public class DidomiPlatformExtension extends PlatformExtension
{
	private static final String TAG = "didomi";
	/**
	 * Process-wide guard so the SDK is initialized once however many extension instances call
	 * setup.
	 */
	private static final Object INIT_LOCK = new Object();
	private static boolean s_initialization_started = false;

	public static boolean initialize(Application application, String api_key, String notice_id)
	{
		synchronized (INIT_LOCK)
		{
			// Returns true while an earlier initialization is still pending, so repeated setup
			// calls do not start a second one.
			if (s_initialization_started)
				return true;

			s_initialization_started = true;
		}

		try
		{
			Didomi.getInstance().setLogLevel(Log.INFO);
			Didomi.getInstance().initialize(application, new DidomiInitializeParameters(api_key, null, null,
					null, false, null, notice_id));

			return true;
		}
		catch (Exception ex)
		{
			Log.e(TAG, "Error while initializing the Didomi SDK. " + ex.toString());

			synchronized (INIT_LOCK)
			{
				// Cleared on failure so a later setup can retry.
				s_initialization_started = false;
			}

			return false;
		}
	}

	private final String m_api_key;
	private final String m_notice_id;

	private FragmentActivity m_activity = null;
	private boolean    m_setup_completed = false;
	private boolean  m_callbacks_registered = false;
	private boolean   m_listeners_registered = false;
	/**
	 * Remembers a notice request made before the SDK was ready; onReady replays it.
	 */
	private boolean   m_show_notice_requested = false;
	/**
	 * Once set, process answers few tcf_ requests and setup does nothing.
	 */
	private boolean   m_has_errors = false;

	public DidomiPlatformExtension(String api_key, String notice_id)
	{
		m_api_key = api_key;
		m_notice_id = notice_id;
	}

	private boolean showNoticeIfReady()
	{
		if (m_activity != null && m_setup_completed)
		{
			// Cleared first so a later onReady does not show the notice again.
			m_show_notice_requested = false;

			try
			{
				// When the SDK has nothing to collect, the notice is skipped and the current
				// status is reported straight away, so native code still hears back.
				if (Didomi.getInstance().shouldUserStatusBeCollected())
				{
					m_activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								Didomi.getInstance().setupUI(m_activity);
								Didomi.getInstance().showNotice(m_activity);
							}
							catch (DidomiNotReadyException ex)
							{
								com.DRATATIA.Log.e(TAG, "Error while showNotice from the Didomi SDK. " + ex.toString());
							}
						}
					});
				}
				else
				{
					onReceiveConsentStatus();
				}

				// True means the notice was queued or the status sent, not that the notice was
				// actually displayed.
				return true;
			}
			catch (DidomiNotReadyException ex)
			{
				com.DRATATIA.Log.e(TAG, "Error while preparing Didomi notice. " + ex.toString());
				return false;
			}
		}

		return false;
	}

	public void addListeners()
	{
		com.DRATATIA.Log.i(TAG, "addListeners");

		Didomi.getInstance().addEventListener(new EventListener() {
			@Override
			public void consentChanged(@NonNull ConsentChangedEvent event) {
				com.DRATATIA.Log.i(TAG, "consentChanged");
				onReceiveConsentStatus();
			}

			@Override
			public void hideNotice(@NonNull HideNoticeEvent event) {
				com.DRATATIA.Log.i(TAG, "hideNotice");
				onReceiveConsentStatus();
			}

			@Override
			public void hidePreferences(@NonNull HidePreferencesEvent event) {
				com.DRATATIA.Log.i(TAG, "hidePreferences");
				onReceiveConsentStatus();
			}

		});
	}

	public boolean hasAcceptedAdvertising()
	{
		com.DRATATIA.Log.i(TAG, "hasAcceptedAdvertising");

		if (m_setup_completed)
		{
			try
			{
				CurrentUserStatus userStatus = Didomi.getInstance().getCurrentUserStatus();
				// A missing "cookies" purpose throws here and is caught, giving false.
				return userStatus.getPurposes().get("cookies").getEnabled();
			}
			catch (Exception ex)
			{
				com.DRATATIA.Log.e(TAG, "Error while hasAcceptedAdvertising. " + ex.toString());
			}
		}

		return false;
	}

	public boolean hasAcceptedPersonalizedAdvertising()
	{
		com.DRATATIA.Log.i(TAG, "hasAcceptedPersonalizedAdvertising");

		if (m_setup_completed)
		{
			try
			{
				CurrentUserStatus userStatus = Didomi.getInstance().getCurrentUserStatus();
				CurrentUserStatus.PurposeStatus createAdsProfilePurpose = userStatus.getPurposes().get("create_ads_profile");
				CurrentUserStatus.PurposeStatus addProfilePurpose = userStatus.getPurposes().get("select_personalized_ads");

				// Both purposes must be enabled; a missing one throws and yields false.
				return createAdsProfilePurpose.getEnabled() && addProfilePurpose.getEnabled();
			}
			catch (Exception ex)
			{
				com.DRATATIA.Log.e(TAG, "Error while hasAcceptedAdvertising. " + ex.toString());
			}
		}

		return false;
	}

	public boolean isUserUnderRegulation()
	{
		try
		{
			// Unlike the two queries above, this does not check m_setup_completed.
			return Didomi.getInstance().getCurrentUserStatus().getRegulation() != Regulation.NONE;
		}
		catch (DidomiNotReadyException ex)
		{
			// Like the other queries this falls back to false before the SDK is ready.
			com.DRATATIA.Log.e(TAG, "Error while isUserUnderRegulation. " + ex.toString());
			return false;
		}
	}

	private Map<ConsentType, ConsentStatus> getFirebaseConsent() throws DidomiNotReadyException
	{
		CurrentUserStatus userStatus = Didomi.getInstance().getCurrentUserStatus();
		// Outside any regulation every consent type is granted without looking at vendors.
		boolean underRegulation = userStatus.getRegulation() != Regulation.NONE;

		CurrentUserStatus.VendorStatus googleAnalyticsVendorCustom = userStatus.getVendors().get("googleana-4TXnJigR");
		CurrentUserStatus.VendorStatus googleSdkVendorCustom = userStatus.getVendors().get("google");

		// Under regulation a missing vendor entry counts as denied; e.g. "google" enabled and the
		// analytics vendor absent gives ANALYTICS_STORAGE DENIED, AD_STORAGE and AD_USER_DATA
		// GRANTED, and AD_PERSONALIZATION granted only if both personalized purposes are enabled
		// too.
		boolean analyticsStorage = !underRegulation || (googleAnalyticsVendorCustom != null && googleAnalyticsVendorCustom.getEnabled());
		boolean adsGranted = !underRegulation || (googleSdkVendorCustom != null && googleSdkVendorCustom.getEnabled());
		boolean hasAcceptedPersonalizedAdvertising = adsGranted && (!underRegulation || this.hasAcceptedPersonalizedAdvertising());

		Map<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
		map.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
		map.put(ConsentType.AD_STORAGE, adsGranted ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
		map.put(ConsentType.AD_USER_DATA, adsGranted ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
		map.put(ConsentType.AD_PERSONALIZATION, hasAcceptedPersonalizedAdvertising ? ConsentStatus.GRANTED : ConsentStatus.DENIED);

		return map;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		m_activity = activity;

		// A new activity after callbacks exist re-runs setup, which reacts to the SDK's ready or
		// error state at once.
		if (m_callbacks_registered)
			setup();
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		// Only the tracked activity is cleared, so an older activity destroyed after a newer one
		// was created leaves the newer one in place.
		if (m_activity == activity)
			m_activity = null;
	}

	public void onError()
	{
		com.DRATATIA.Log.e(TAG, "Error while initializing the Didomi SDK.");
		m_has_errors = true;
	}

	public void onReady()
	{
		com.DRATATIA.Log.i(TAG, "Didomi SDK initialized.");
		m_setup_completed = true;

		// Listeners are added once even though onReady can run on every setup.
		if (!m_listeners_registered)
		{
			m_listeners_registered = true;

			addListeners();
		}

		if (m_show_notice_requested)
			showNoticeIfReady();
	}

	public void onReceiveConsentStatus()
	{
		try
		{
			// Throws before the SDK is ready; the whole report is then skipped and only logged.
			Map<ConsentType, ConsentStatus> consent = getFirebaseConsent();

			JSONObject json = new JSONObject();
			json.put("under_regulation", isUserUnderRegulation());
			json.put("accepted_ads", hasAcceptedAdvertising());
			json.put("accepted_personalized_ads", hasAcceptedPersonalizedAdvertising());
			json.put("firebase_analytics_storage", consent.get(ConsentType.ANALYTICS_STORAGE) == ConsentStatus.GRANTED);
			json.put("firebase_ad_storage", consent.get(ConsentType.AD_STORAGE) == ConsentStatus.GRANTED);
			json.put("firebase_ad_user_data", consent.get(ConsentType.AD_USER_DATA) == ConsentStatus.GRANTED);
			json.put("firebase_ad_personalization", consent.get(ConsentType.AD_PERSONALIZATION) == ConsentStatus.GRANTED);

			// Native code receives all seven flags in one JSON string.
			PlatformExtension.nativeResponse("receive_consent_status", json.toString());
		}
		catch (Exception ex)
		{
			com.DRATATIA.Log.e(TAG, "onReceiveConsentStatus: " + ex);
		}
	}

	@Override
	public String process(Activity activity, String request, String data)
	{
		// After an error only tcf_failed and tcf_set_firebase_consent still get an answer; other
		// tcf_ requests return null, and requests without the prefix match nothing below and
		// return null too.
		if (m_has_errors && request.startsWith("tcf_"))
		{
			com.DRATATIA.Log.i(TAG, "Didomi SDK has errors on initializing.");

			if (request.equals("tcf_failed"))
				return "true";
			else if (!request.equals("tcf_set_firebase_consent"))
				return null;
		}

		if (request.equals("tcf_setup"))
		{
			com.DRATATIA.Log.i(TAG, "setup");
			setup();
			return "true";
		}
		else if (request.equals("tcf_show_notice"))
		{
			com.DRATATIA.Log.i(TAG, "show_notice");
			showNotice();
			return "true";
		}
		else if (request.equals("tcf_show_preferences"))
		{
			com.DRATATIA.Log.i(TAG, "show_preferences");
			// Boolean queries answer "true" or null, never "false"; only tcf_inited and tcf_failed
			// return "false".
			if (showPreferences())
				return "true";
		}
		else if (request.equals("tcf_is_user_under_regulation"))
		{
			com.DRATATIA.Log.i(TAG, "is_user_under_regulation");
			if (isUserUnderRegulation())
				return "true";
		}
		else if (request.equals("tcf_accepted_advertising"))
		{
			com.DRATATIA.Log.i(TAG, "accepted_advertising");
			if (hasAcceptedAdvertising())
				return "true";
		}
		else if (request.equals("tcf_accepted_personalized_advertising"))
		{
			com.DRATATIA.Log.i(TAG, "accepted_personalized_advertising");
			if (hasAcceptedPersonalizedAdvertising())
				return "true";
		}
		else if (request.equals("tcf_set_firebase_consent"))
		{
			com.DRATATIA.Log.i(TAG, "set_firebase_consent " + data);
			setFirebaseConsent(data);
			return "true";
		}
		else if (request.equals("tcf_inited"))
		{
			if (m_setup_completed && !m_has_errors)
				return "true";
			else
				return "false";
		}
		else if (request.equals("tcf_failed"))
		{
			if (m_has_errors)
				return "true";
			else
				return "false";
		}
		else if (request.equals("tcf_reset"))
		{
			resetConsent();
			return "true";
		}

		return null;
	}

	public void resetConsent()
	{
		com.DRATATIA.Log.i(TAG, "resetConsent");
		Didomi.getInstance().reset();
	}

	public void setup()
	{
		// Without an activity, or after an error, nothing happens, not even callback registration.
		if (m_activity != null && !m_has_errors)
		{
			if (!m_callbacks_registered)
			{
				try
				{
					// Registered once; the SDK reports later errors or readiness through these.
					Didomi.getInstance().onError(new DidomiStatusCallback(this, 0));
					Didomi.getInstance().onReady(new DidomiStatusCallback(this, 1));
					m_callbacks_registered = true;
				}
				catch (Exception ex)
				{
					com.DRATATIA.Log.e(TAG, "Error while registering Didomi SDK callbacks. " + ex.toString());
					onError();
					return;
				}
			}

			// The SDK may already be ready or failed, e.g. from an earlier activity, so the
			// matching handler runs at once instead of waiting for a callback.
			if (Didomi.getInstance().isReady())
			{
				onReady();
			}
			else if (Didomi.getInstance().isError())
			{
				onError();
			}
			else if (!initialize((Application)m_activity.getApplicationContext(), m_api_key, m_notice_id))
			{
				onError();
			}
		}
	}

	public boolean showNotice()
	{
		com.DRATATIA.Log.i(TAG, "showNotice");

		// The flag stays set when the SDK is not ready so onReady can show the notice later.
		m_show_notice_requested = true;

		return showNoticeIfReady();
	}

	public boolean showPreferences()
	{
		com.DRATATIA.Log.i(TAG, "showPreferences");

		if (m_activity != null && m_setup_completed)
		{
			m_activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						Didomi.getInstance().showPreferences(m_activity);
					}
					catch (DidomiNotReadyException ex)
					{
						com.DRATATIA.Log.e(TAG, "Error while showPreferences from the Didomi SDK. " + ex.toString());
					}
				}
			});

			// True once the preferences screen is queued; a not-ready error on the UI thread is
			// only logged.
			return true;
		}

		return false;
	}

	public void setFirebaseConsent(String consentJson)
	{
		Map<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);

		try
		{
			// A JSON object sets each type from its own key, missing keys counting as denied; e.g.
			// {"ad_storage":true} grants only AD_STORAGE.
			if (consentJson != null && consentJson.startsWith("{"))
			{
				JSONObject obj = new JSONObject(consentJson);
				map.put(ConsentType.ANALYTICS_STORAGE, obj.optBoolean("analytics_storage", false) ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
				map.put(ConsentType.AD_STORAGE, obj.optBoolean("ad_storage", false) ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
				map.put(ConsentType.AD_USER_DATA, obj.optBoolean("ad_user_data", false) ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
				map.put(ConsentType.AD_PERSONALIZATION, obj.optBoolean("ad_personalization", false) ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
			}
			else
			{
				// Any other payload, including null, grants all four types only when it is exactly
				// "true".
				ConsentStatus status = "true".equals(consentJson) ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
				map.put(ConsentType.ANALYTICS_STORAGE, status);
				map.put(ConsentType.AD_STORAGE, status);
				map.put(ConsentType.AD_USER_DATA, status);
				map.put(ConsentType.AD_PERSONALIZATION, status);
			}
		}
		catch (Exception ex)
		{
			// A malformed object is only logged; nothing is forwarded.
			com.DRATATIA.Log.e(TAG, "Invalid Firebase consent payload. " + ex.toString());
			return;
		}

		// With no activity, or one that is not a GPActivity, the map is dropped.
		if (m_activity instanceof GPActivity)
			((GPActivity)m_activity).setFirebaseConsent(map);
	}
}
