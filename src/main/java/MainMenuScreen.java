/*
 * Builds a list screen whose MenuData, drawn by ContactItemRenderer, is sized to the full screen,
 * then starts an ItemLoaderThread with this screen once all fields are set. openItemDetail opens a
 * separate screen for one entry from the parallel titles and descriptions arrays, with a share
 * button. showLoadingScreen shows a progress dialog with a Cancel command, and the static
 * getProgressBar hands that dialog to other classes. onAction serves both this screen and each
 * detail screen, since both register it as their command listener.
 */
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

public final class MainMenuScreen extends BaseScreen implements ActionListener
{
	ChatApp  chatApp;

	private ActionButton shareButton;
	private Command2  backCommand, detailBackCommand, exitCommand;
	public ListItem headerLabel, footerLabel, bannerLabel;
	private ListItem shareItem;
	Vector entries = new Vector();
	String[] descriptions, ids, titles, urls;
	Form form;
	private ProgressBar loadingBar;
	private Panel loadingPanel;
	MenuData menuData;
	ItemList selectedMessage, messageArea;
	BaseScreen smsForm;
	Panel phoneLabel;
	LayoutManager phoneField;
	
	ContentPane inputPanel;
	MessageConnection smsConnection;
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	static boolean isEndInstanceRunning;

	public MainMenuScreen(ChatApp chatApp)
	{
		this.chatApp = chatApp;
		
		setTitle("Love Chats");

		form = new Form();

		menuData = new ListenerAdapter(this);
		menuData.setFocusable(true);
		menuData.setPreferredWidth(getWidth());
		menuData.setPreferredHeight(getHeight());
		menuData.setRenderer(new ContactItemRenderer());
		// The list listens to its own size changes.
		menuData.addSizeListener(menuData);
		
		backCommand = new Command2("Back");
		exitCommand = new Command2("Exit");
		addCommand(backCommand);
		addCommand(exitCommand);
		addCommandListener(this);
		// The loader thread is started once every field above is assigned.
		new ItemLoaderThread(this).start();
	}


	/**
	 * index must be valid in both descriptions and titles, and both arrays must be set before this
	 * runs.
	 */
	final void openItemDetail(int index)
	{
		// Each removeHtml pass decodes one entity level. For example, "&amp;lt;b&amp;gt;" becomes
		// "&lt;b&gt;", then "<b>", and the third pass strips the tag, leaving "".
		BaseScreen detailScreen = new BaseScreen(StringUtils.removeHtml(StringUtils.removeHtml(StringUtils.removeHtml(descriptions[index]))));
		detailScreen.setScrollable(false);

		detailBackCommand = new Command2("Back");

		selectedMessage = new ItemList();
		selectedMessage.setText(titles[index]);
		selectedMessage.setEditable(false);
		selectedMessage.setPreferredWidth(getWidth());
		selectedMessage.setPreferredHeight(getHeight()/2);

		Form buttonPane = new Form(new RowLayout(1));

		shareButton = new ActionButton("Share to Friend");
		// A failed icon load is dropped silently and the button is still added.
		try
		{
			shareButton.setIcon(ImageLoader.load("/res/sms.png"));
		}
		catch (IOException e)
		{
		}
		shareButton.addActionListener(new ContactFormListener(this));
		shareItem = new ListItem(chatApp);
		shareItem.init();
		shareItem.setPreferredHeight(getHeight()/8);

		buttonPane.addComponent(shareButton);
		detailScreen.addComponent(shareItem);
		detailScreen.addComponent(selectedMessage);
		detailScreen.addComponent(buttonPane);

		detailScreen.addCommand(detailBackCommand);
		detailScreen.addCommandListener(this);
		detailScreen.show();

	}

	public final void showLoadingScreen()
	{
		
		loadingBar = new ProgressBar();
		loadingBar.getDialogStyle().setBorder(ColorFactory.createRoundBorder(6, 6, 13158));
		loadingBar.getDialogStyle().setBgColor(13158);
		loadingBar.setTransitionIn(Sizes.createSlide(1, true, 5000));
		loadingBar.setTransitionOut(Sizes.createSlide(1, false, 1000));
		loadingPanel = new Panel("Loading please wait...");
		loadingPanel.getStyle().setPadding(0);
		loadingBar.addComponent(loadingPanel);
		loadingBar.addCommand(new ShowContactCommand(this, "Cancel"));

		int screenHeight = AppRegistry.getInstance().getHeight();
		int barsHeight = loadingBar.getTitleArea().getPreferredHeight() + loadingBar.getIndicator().getPreferredHeight();
		// Example: a screen height of 320 and bars totalling 40 give (320 - 40) / 2.1 = 133.3,
		// cast to 133, so showAt gets 133 and 113.
		int top = (int) ((screenHeight-barsHeight)/2.1);
		loadingBar.showAt(top,top-20, 25, 25, true, false);

		
	}
	
	
	
	public final void onAction(ActionEvent event)
	{
		// The checks are separate ifs, and detailBackCommand stays null until openItemDetail first
		// runs.
		if(event.getCommand().equals(backCommand))
		{
			new MainMenu(chatApp).show();
		}
		if(event.getCommand().equals(detailBackCommand))
		{
			// A fresh MainMenuScreen is built, which starts another loader thread instead of
			// reusing this screen's data.
			new MainMenuScreen(chatApp).show();
		}
		if(event.getCommand().equals(exitCommand))
		{
			
			// While this class's static flag is true, Exit returns here; it is separate from
			// HelpScreen's flag of the same name.
			vservMidlet = chatApp;
			 if (isEndInstanceRunning) 
			 {
			  return;
			 }
			 isEndInstanceRunning = true;
			 configHashTable = new Hashtable();
			 configHashTable.put("staticAdOnlyOnFailure","false");  
			 configHashTable.put("zoneId", "YOUR_END_ZONE_ID");  
			 configHashTable.put("viewMandatory", "true");
			 configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");  
			 configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
			 configHashTable.put("staticAdPosition", "0");
			 configHashTable.put("staticAdTemplate", "staticAd_end.txt");  
			 configHashTable.put("showAds", "true");
			 new VservManager(vservMidlet, configHashTable).showAtEnd();

		}

	}

	static ProgressBar getProgressBar(MainMenuScreen screen)
	{
		return screen.loadingBar;
	}
	
}
