/*
 * A single shared store opened on "scheduling.realm". Two accessors return the same instance.
 */
package app.scheduling;

/**
 * The app's one schedule store.
 */
public class AccountManager extends Database {
    /**
     * Created eagerly when the class is first loaded.
     */
    public static final AccountManager instance = new AccountManager();

    public AccountManager() {
        super("scheduling.realm");
    }

    public static AccountManager getInstance() {
        return instance;
    }

    public static AccountManager getCurrentAccount() {
        return instance;
    }
}
