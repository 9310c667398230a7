import java.util.Hashtable;

/**
 * The toolkit's settings: named values and the translations that lists show in place of their
 * entries.
 */
public final class Settings {

    private static final Settings instance = new Settings();

    final Hashtable values = new Hashtable();
    Hashtable translations;
    boolean dirty;

    public static Settings getInstance() {
        return instance;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : "true".equals(value);
    }

    public final Hashtable getTranslations() {
        return translations;
    }

    /**
     * Marks the settings as changed since they were last kept.
     */
    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
