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
    a(new BorderLayout());
    this.spacer.a().e(0);
    this.detailLabel.a().e(0);
    a("East", this.detailLabel);

    ContentPane localPane = new ContentPane(new RowLayout(1));

    this.titleLabel.a().e(0);

    localPane.a(this.titleLabel);
    a("Center", localPane);
    this.footerLabel.a().a(6710886);
  }

  public final Component getRenderedItem(MenuData paramMenuData, Object paramObject, int paramInt, boolean paramBoolean)
  {
    if ((paramObject instanceof ChatEntry)) {
      this.titleLabel.d(((ChatEntry)paramObject).b());
      this.detailLabel.d(((ChatEntry)paramObject).d());
      try {
        // If the arrow image cannot be loaded or scaled, the detail label gets a null image and
        // rendering continues.
        this.detailLabel.a(ImageLoader.a("/res/arrow.png").a(20, 20));
      } catch (Exception localException) {
        this.detailLabel.a((ImageLoader)null);
      }
    }
    if ((paramObject instanceof Vector)) {
      // For a Vector, paramInt selects the element whose title is shown.
      this.titleLabel.d(((ChatEntry)((Vector)paramObject).elementAt(paramInt)).b());
    }
    return this;
  }

  public final Component getFocusComponent() {
    this.footerLabel.a().e(200);

    return this.footerLabel;
  }
}
