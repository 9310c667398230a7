import java.util.Vector;

/**
 * One instance serves every row. getRenderedItem overwrites the labels and returns itself, so no
 * per-row state survives between calls; a Vector row sets only the title.
 */
final class ContactItemRenderer extends ContentPane
  implements ListItemRenderer
{
  private Panel titleLabel = new Panel("");
  private Panel footerLabel = new Panel("");
  private Panel spacer = new Panel("");
  private Panel detailLabel = new Panel("");

  public ContactItemRenderer() {
    setLayout(new BorderLayout());
    this.spacer.getStyle().setBgTransparency(0);
    this.detailLabel.getStyle().setBgTransparency(0);
    addComponent("East", this.detailLabel);

    ContentPane titlePane = new ContentPane(new RowLayout(1));

    this.titleLabel.getStyle().setBgTransparency(0);

    titlePane.addComponent(this.titleLabel);
    addComponent("Center", titlePane);
    this.footerLabel.getStyle().setBgColor(6710886);
  }

  public final Component getRenderedItem(MenuData owner, Object item, int index, boolean activeFocus)
  {
    if ((item instanceof ChatEntry)) {
      this.titleLabel.setText(((ChatEntry)item).getTitle());
      this.detailLabel.setText(((ChatEntry)item).getUrl());
      try {
        // If the arrow image cannot be loaded or scaled, the detail label gets a null image and
        // rendering continues.
        this.detailLabel.setIcon(ImageLoader.load("/res/arrow.png").scaled(20, 20));
      } catch (Exception e) {
        this.detailLabel.setIcon(null);
      }
    }
    if ((item instanceof Vector)) {
      // For a Vector, index selects the element whose title is shown.
      this.titleLabel.setText(((ChatEntry)((Vector)item).elementAt(index)).getTitle());
    }
    return this;
  }

  public final Component getFocusComponent() {
    this.footerLabel.getStyle().setBgTransparency(200);

    return this.footerLabel;
  }
}
