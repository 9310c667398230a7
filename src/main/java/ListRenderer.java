/*
 * One Panel renders every list row: getRenderedItem rewrites its text, icon, enabled state and
 * focus for the given item and returns itself, so each result is only valid until the next call. A
 * separate panel with its own UIID serves as the focus component. Whether rows are numbered is
 * read from Settings once, in the constructor.
 */
import java.util.Hashtable;

public final class ListRenderer extends Panel implements ListItemRenderer {

	// default for the "rendererShowsNumbersBool" setting
	private static boolean defaultShowNumbers = true;

	private boolean showNumbers;
	private Panel focusRenderer = new Panel();

	/**
	 * Creates a new list item renderer.
	 */
	public ListRenderer() {
		super("");
		setCellRenderer(true);
		setEllipsis(false);

		showNumbers = Settings.getInstance().getBoolean("rendererShowsNumbersBool",
				defaultShowNumbers);

		this.focusRenderer.setUIID("ListRendererFocus");
		this.focusRenderer.setFocus(true);
		super.setUIID("ListRenderer");
	}

	public final void refreshTheme() {
		super.refreshTheme();
		this.focusRenderer.refreshTheme();
	}

	public final Component getRenderedItem(MenuData parent, Object newItem,
			int newIndex, boolean activeFocus) {
		// A row never draws as focused while its parent list lacks focus.
		if (!AppRegistry.getInstance().isFocused(parent)) {
			activeFocus = false;
		}
		setFocus(activeFocus);

		if (showNumbers) {
			String name = "" + newItem;
			// replace the entry if a translated value exists for it
			Hashtable translations = Settings.getInstance().getTranslations();
			if (translations != null && newItem != null) {
				Object indexedItem = translations.get(newItem.toString());
				if (indexedItem != null) {
					name = (String) indexedItem;
				}
			}

			// For index 0 and name "Tea", right-to-left gives "Tea .1" and left-to-right gives "1.
			// Tea"; a null item reads "null" either way.
			if (isRTL()) {
				setText(name + " ." + (newIndex + 1));
			} else {
				setText((newIndex + 1) + ". " + name);
			}
		} else if (newItem != null) {
			setText(newItem.toString());
		} else {
			setText("null");
		}

		// set the command icon if this entry is a command
		if (newItem instanceof Command2) {
			setIcon(((Command2) newItem).getIcon());
			setEnabled(((Command2) newItem).isEnabled());
		} else {
			setIcon(null);
			setEnabled(true);
		}

		return this;
	}

	public final Component getFocusComponent() {
		return this.focusRenderer;
	}

	public final void repaint() {
	}

}
