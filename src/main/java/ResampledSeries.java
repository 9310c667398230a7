import java.util.Vector;

/**
 * Table of byte rows keyed by line number. It can also be built as a
 * resampled copy of another table.
 */
final class ResampledSeries {
  private int id;
  private byte[] data;
  private byte[][] rows;
  private int[] keys; 
         
  int min, max;

  /**
   * keys and rows are parallel vectors of Integer and byte[]; the editable flag is not stored.
   */
  public ResampledSeries(int id, byte[] data, Vector keys, Vector rows, boolean editable) {
    this.id = id;
    this.data = data;
    buildTables(keys, rows);
  }

  /**
   * min and max both start from the first key; with no keys they stay 0.
   */
  private void buildTables(Vector keys, Vector rows) {
    // Build the key and row tables, then find the key range
    this.keys = new int[keys.size()];
    this.rows = new byte[this.keys.length][];
    for (int i = 0; i < this.keys.length; i++) {
      this.keys[i] = ((Integer)keys.elementAt(i)).intValue();
      this.rows[i] = (byte[])rows.elementAt(i);
    }
    if (this.keys.length == 0) return;
    this.min = this.keys[0];
    this.max = this.keys[0];
    for (int i = 1; i < this.keys.length; i++) {
      this.min = Math.min(this.min, this.keys[i]);
      this.max = Math.max(this.max, this.keys[i]);
    }
  }

  public ResampledSeries(int id, byte[] data) {
    this.id = id;
    this.data = data;
    this.keys = new int[0];
  }

  // xfrac and yfrac are 16.16 fixed-point steps through the source table
  public ResampledSeries(int id, byte[] data, ResampledSeries source, int xfrac, int yfrac,
                         int width, int height) {
    this.id = id;
    this.data = data;
    // Empty table
    if (source.keys.length == 0) {
      this.keys = source.keys;
    } else {
      // Normal table
      Vector keys = new Vector(), rows = new Vector();
      byte[] row;
      // Sampling starts half a step in, so each output line reads the middle of its step. With
      // yfrac 0x20000, a step of 2.0, output lines 0, 1, 2 read source lines 1, 3, 5.
      for (int y = yfrac / 2, yi = 0, ystop = height; yi < ystop; y += yfrac, yi++) {
        // Look up the source row for this line
        int tableIndex = -1, lineIndex = y >> 16;
        for (int i = 0; i < source.keys.length; i++) {
          if (source.keys[i] == lineIndex) {
            tableIndex = i;
            break;
          }
        }
        // Output lines with no source row are left out, so the new keys are output line numbers.
        if (tableIndex != -1) {
          row = new byte[width];
          for (int x = xfrac / 2, xi = 0, xstop = width; xi < xstop;
              x += xfrac, xi++) {
            // x >> 16 is not range-checked, so width steps of xfrac must stay inside the source
            // row.
            row[xi] = source.rows[tableIndex][x >> 16];
          }
          keys.addElement(new Integer(yi)); rows.addElement(row);
        }
      }
      buildTables(keys, rows);
    }
  }

  public final int getId() { return id; }

  static byte[] getData(ResampledSeries source) { return source.data; }
  /**
   * The first matching key wins, and an absent id returns null.
   */
  static byte[] findRow(ResampledSeries source, int id) {
    for (int i = 0; i < source.keys.length; i++) {
      if (source.keys[i] == id) return source.rows[i];
    }
    return null;
  }
}
