package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;

/**
 * This class is a thread-safe singleton wrapper around the stored sign in state.
 *
 */
public final class SignInManager {
	/**
	 * Process-wide singleton instance.
	 */
	public static SignInManager instance;

	/**
	 * Stores the persisted sign in data.
	 */
	public Storage storage;

	/**
	 * Stores which account is signed in, if any.
	 */
	public GoogleSignInAccount account;

	/**
	 * Stores settings related to the user's sign in.
	 */
	public GoogleSignInOptions options;

	/**
	 * The saved account and options are read once here. Later changes go through saveSignIn.
	 */
	public SignInManager(Context context) {
		storage = Storage.getInstance(context);
		account = storage.getSavedDefaultGoogleSignInAccount();
		options = storage.getSavedDefaultGoogleSignInOptions();
	}

	/**
	 * Constructs or returns the current instance of SignInManager.
	 *
	 * @param context Any context of the application; its application context is used.
	 * @return An instance of the SignInManager.
	 */
	public static synchronized SignInManager fromContext(@NonNull Context context) {
		// Passing the application context keeps the singleton from holding an Activity.
		return getInstance(context.getApplicationContext());
	}

	/**
	 * Thread-safe method for returning a singleton instance of SignInManager.
	 *
	 * @param context The application context.
	 * @return A singleton instance of SignInManager.
	 */
	public static synchronized SignInManager getInstance (Context context) {
		// The first caller's context is used. Contexts from later callers are ignored.
		if (instance == null) {
			instance = new SignInManager(context);
		}
		return instance;
	}

	/** Clears all stored preference data for the sign in. */
	public final synchronized void clearPrefs() {
		// Only the stored preferences are cleared. The in-memory account and options fields keep
		// their values.
		storage.clear();
	}

	/**
	 * Caches the users's SignIn Info.
	 *
	 * @param options The users's sign in options as stored in a
	 * {@link GoogleSignInOptions} instance.
	 * @param account The users's sign in account information, as stored in
	 * a {@link GoogleSignInAccount} instance.
	 */
	public final synchronized void saveSignIn (GoogleSignInOptions options,
				  GoogleSignInAccount account) {
		// Persists first, then updates the fields. Both happen under this object's lock, so
		// readers synchronizing on it see a matching pair.
		storage.saveDefaultGoogleSignInAccount(account, options);
		this.account = account;
		this.options = options;
	}

}
