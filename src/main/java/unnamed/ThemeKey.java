/*
 * Key pairing a Resources.Theme with a resource id; two keys are equal when ValueUtils.areEqual
 * accepts their themes and the ids match.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {

  public final Resources.Theme theme;

  public final int resourceId;

  public ThemeKey(Resources.Theme theme, int resourceId) {
    this.theme = theme;
    this.resourceId = resourceId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ThemeKey)) {
      return false;
    }
    ThemeKey other = (ThemeKey) obj;
    if (!ValueUtils.areEqual(theme, other.theme)) {
      return false;
    }
    return resourceId == other.resourceId;
  }

  @Override
  public int hashCode() {
    // Combines the theme hash with the id using factor 31; a null theme throws
    // NullPointerException here.
    return theme.hashCode() * 31 + resourceId;
  }

  @Override
  public String toString() {
    return "Key(theme=" + theme + ", id=" + resourceId + ")";
  }
}
