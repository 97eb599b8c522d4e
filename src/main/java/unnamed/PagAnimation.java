/*
 * Names a libpag animation and supplies its loaded PAGFile.
 */
package unnamed;

import org.libpag.PAGFile;

public interface PagAnimation {
    String getName();

    PAGFile getPagFile();
}
