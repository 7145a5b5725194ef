/*
 * Shows an Android alert dialog for native code and reports the user's choices back through three
 * native callbacks, all keyed by an opaque long delegate. The static show creates the popup,
 * queues the dialog build on the UI thread and returns at once, so the caller can dismiss the
 * popup before its dialog exists. m_closed and m_dialog, guarded by the object's lock, settle that
 * race. Clicks and dismissal are forwarded to the game thread, where the close callback fires at
 * most once and then zeroes the delegate so later events are dropped.
 */
package com.sellevan.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.DRATATIA.Log;

class AsyncPopup
{
	private BaseActivity m_activity;
	/**
	 * Native handle passed to every callback; zero means the close callback has already run and
	 * nothing more is reported.
	 */
	private long m_delegate;
	/**
	 * Set only when the dialog is shown and the popup is not already closed; cleared by either
	 * dismiss path.
	 */
	private AlertDialog m_dialog = null;
	/**
	 * Set by dismiss or dismissFromGame, possibly before show has run on the UI thread.
	 */
	private boolean		m_closed;


	public AsyncPopup(BaseActivity activity, long delegate)
	{
		m_activity = activity;
		m_delegate = delegate;
		m_closed = false;
	}

	private void onCancel2Click()
	{
		// Like the other forwarders, the native call runs on the game thread under this object's
		// lock, so it cannot interleave with onClose clearing m_delegate.
		m_activity.runOnGameThread(new Runnable()
		{
			@Override
			public void run()
			{
				synchronized (AsyncPopup.this)
				{
					if (m_delegate != 0)
					{
						onAlertDialogCancel2(m_delegate);
					}
				}
			}
		});
	}

	private void onCancelClick()
	{
		Log.d("popup", "onCancelClick");
		m_activity.runOnGameThread(new Runnable()
		{
			@Override
			public void run()
			{
				synchronized (AsyncPopup.this)
				{
					if (m_delegate != 0)
					{
						onAlertDialogCancel(m_delegate);
					}
				}
			}
		});
	}

	private void onClose()
	{
		Log.d("popup", "onClose");
		m_activity.runOnGameThread(new Runnable()
		{
			@Override
			public void run()
			{
				synchronized (AsyncPopup.this)
				{
					if (m_delegate != 0)
					{
						onAlertDialogClose(m_delegate);
						// Clearing after the call makes a second queued close a no-op, for example
						// one from dismiss and another from the dialog's own dismiss listener.
						m_delegate = 0;
					}
				}
			}
		});
	}

	private void show(String title, String message, String button_text, String neutral_text)
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(m_activity, android.R.style.Theme_Material_Dialog_Alert);
			builder.setTitle(title);
			// A null message throws here; the catch below logs it and no dialog appears.
			if (!message.isEmpty())
				builder.setMessage(message);
			builder.setNegativeButton(button_text, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					onCancelClick();
				}
			});
			// Without neutral text only the negative button exists, so onAlertDialogCancel2 is
			// never reached.
			if (neutral_text != null)
				builder.setNeutralButton(neutral_text, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						onCancel2Click();
					}
				});

			AlertDialog dialog = builder.create();

			// Every way the dialog goes away, including dismiss(), ends in onClose.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					onClose();
				}
			});

			dialog.show();

			// If a dismiss call arrived while the dialog was being built, it is closed at once
			// instead of being kept.
			synchronized (this)
			{
				if (m_closed)
				{
					dialog.dismiss();
				}
				else
				{
					m_dialog = dialog;
				}
			}
		}
		catch (Exception ex)
		{
			Log.e("dlg", "AsyncPopup show failed: " + ex.toString());
		}
	}

	public void dismiss()
	{
		synchronized (this)
		{
			if (m_dialog != null)
			{
				m_dialog.dismiss();
				m_dialog = null;
			}
			// Reports close even when no dialog was ever shown, so native code still gets its
			// close callback.
			if (!m_closed)
			{
				m_closed = true;
				onClose();
			}
		}
	}

	public void dismissFromGame()
	{
		synchronized (this)
		{
			if (!m_closed)
			{
				m_closed = true;
				// The dialog reference is copied to dlg because m_dialog is cleared under the lock
				// before the posted dismiss runs on the UI thread.
				final AlertDialog dlg = m_dialog;
				m_dialog = null;
				if (dlg != null)
				{
					m_activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							dlg.dismiss();
						}
					});
				}

				onClose();
			}
		}
	}

	public static AsyncPopup show(final BaseActivity activity,
	                              final String title,
	                              final String message,
	                              final String button_text,
	                              final String neutral_text,
	                              long delegate)
	{
		// The returned popup may not have a dialog yet; a dismiss before the UI runnable runs is
		// handled through m_closed.
		final AsyncPopup popup = new AsyncPopup(activity, delegate);

		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				popup.show(title, message, button_text, neutral_text);
			}
		});

		return popup;
	}


	private static native void onAlertDialogCancel(long delegate);

	private static native void onAlertDialogCancel2(long delegate);

	private static native void onAlertDialogClose(long delegate);
}
