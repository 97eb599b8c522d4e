/*
 * Immutable record of eleven fields, built through a mask-driven constructor that swaps in a
 * default for any field whose bit is clear. Equality compares all fields in declaration order, and
 * hashCode folds them in the same order with the multiply-by-31 scheme, so equal records hash
 * alike.
 */
package unnamed;

@SerialModel
public final class HomeMultimediaInfo {
  public final int id;
  public final String name;
  public final String jumpPath;
  public final String tag;
  public final String creator;
  public final String imgName;
  public final String videoName;
  public final int coverType;
  public final long createTime;
  public final String explorePath;
  public final int exploreType;

  public static final HomeMultimediaInfoCompanion Companion = new HomeMultimediaInfoCompanion();

  // Bits of mask tell which values were given; the rest take their defaults.
  public HomeMultimediaInfo(
      int mask,
      int id,
      String name,
      String jumpPath,
      String tag,
      String creator,
      String imgName,
      String videoName,
      int coverType,
      long createTime,
      String explorePath,
      int exploreType) {
    // Bit 0x01 guards id. When the bit is clear, the id argument is ignored and 0 is stored, so
    // mask 0 yields all defaults whatever the other arguments are.
    this.id = (mask & 1) == 0 ? 0 : id;
    // Bits 0x02 through 0x40 guard the six string fields in declaration order, each defaulting to
    // the empty string. For example, mask 0x03 keeps id and name and sets jumpPath through
    // videoName to "".
    if ((mask & 0x02) == 0) {
      this.name = "";
    } else {
      this.name = name;
    }
    if ((mask & 0x04) == 0) {
      this.jumpPath = "";
    } else {
      this.jumpPath = jumpPath;
    }
    if ((mask & 0x08) == 0) {
      this.tag = "";
    } else {
      this.tag = tag;
    }
    if ((mask & 0x10) == 0) {
      this.creator = "";
    } else {
      this.creator = creator;
    }
    if ((mask & 0x20) == 0) {
      this.imgName = "";
    } else {
      this.imgName = imgName;
    }
    if ((mask & 0x40) == 0) {
      this.videoName = "";
    } else {
      this.videoName = videoName;
    }
    // coverType and exploreType default to 1 rather than 0 when bits 0x80 and 0x400 are clear.
    if ((mask & 0x80) == 0) {
      this.coverType = 1;
    } else {
      this.coverType = coverType;
    }
    // Bit 0x100 guards createTime, which defaults to 0.
    if ((mask & 0x100) == 0) {
      this.createTime = 0;
    } else {
      this.createTime = createTime;
    }
    if ((mask & 0x200) == 0) {
      this.explorePath = "";
    } else {
      this.explorePath = explorePath;
    }
    if ((mask & 0x400) == 0) {
      this.exploreType = 1;
    } else {
      this.exploreType = exploreType;
    }
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HomeMultimediaInfo)) return false;

    HomeMultimediaInfo that = (HomeMultimediaInfo) other;
    // Primitives are compared with != and strings through Objects2.areEqual, and the first
    // mismatch returns false. Adding a field means updating this method, hashCode and toString
    // together.
    if (id != that.id) return false;
    if (!Objects2.areEqual(name, that.name)) return false;
    if (!Objects2.areEqual(jumpPath, that.jumpPath)) return false;
    if (!Objects2.areEqual(tag, that.tag)) return false;
    if (!Objects2.areEqual(creator, that.creator)) return false;
    if (!Objects2.areEqual(imgName, that.imgName)) return false;
    if (!Objects2.areEqual(videoName, that.videoName)) return false;
    if (coverType != that.coverType) return false;
    if (createTime != that.createTime) return false;
    if (!Objects2.areEqual(explorePath, that.explorePath)) return false;
    if (exploreType != that.exploreType) return false;
    return true;
  }

  @Override public int hashCode() {
    // Starts from id and applies 31 * result + fieldHash for each field in the same order as
    // equals. Each string field's hashCode is called directly.
    int result = id;
    result = 31 * result + name.hashCode();
    result = 31 * result + jumpPath.hashCode();
    result = 31 * result + tag.hashCode();
    result = 31 * result + creator.hashCode();
    result = 31 * result + imgName.hashCode();
    result = 31 * result + videoName.hashCode();
    result = 31 * result + coverType;
    // Folds the long createTime into an int by XORing its high 32 bits into its low 32 bits, the
    // same value Long.hashCode gives.
    result = 31 * result + (int) (createTime ^ (createTime >>> 32));
    result = 31 * result + explorePath.hashCode();
    result = 31 * result + exploreType;
    return result;
  }

  @Override public String toString() {
    return "HomeMultimediaInfo(id=" + id + ", name=" + name + ", jumpPath=" + jumpPath + ", tag=" + tag + ", creator=" + creator
        + ", imgName=" + imgName + ", videoName=" + videoName + ", coverType=" + coverType + ", createTime=" + createTime + ", explorePath="
        + explorePath + ", exploreType=" + exploreType + ")";
  }
}
