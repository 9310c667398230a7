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

    ContentPane localPane = new ContentPane(new RowLayout(1));

    this.titleLabel.getStyle().setBgTransparency(0);

    localPane.addComponent(this.titleLabel);
    addComponent("Center", localPane);
    this.footerLabel.getStyle().setBgColor(6710886);
  }

  public final Component getRenderedItem(MenuData paramMenuData, Object paramObject, int paramInt, boolean paramBoolean)
  {
    if ((paramObject instanceof ChatEntry)) {
      this.titleLabel.setText(((ChatEntry)paramObject).getTitle());
      this.detailLabel.setText(((ChatEntry)paramObject).getUrl());
      try {
        // If the arrow image cannot be loaded or scaled, the detail label gets a null image and
        // rendering continues.
        this.detailLabel.setIcon(ImageLoader.load("/res/arrow.png").scaled(20, 20));
      } catch (Exception localException) {
        this.detailLabel.setIcon((ImageLoader)null);
      }
    }
    if ((paramObject instanceof Vector)) {
      // For a Vector, paramInt selects the element whose title is shown.
      this.titleLabel.setText(((ChatEntry)((Vector)paramObject).elementAt(paramInt)).getTitle());
    }
    return this;
  }

  public final Component getFocusComponent() {
    this.footerLabel.getStyle().setBgTransparency(200);

    return this.footerLabel;
  }
}
