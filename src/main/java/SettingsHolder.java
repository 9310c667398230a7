/**
 * Gives the settings of the app that holds them.
 */
public interface SettingsHolder {

    Settings getSettings();
}
