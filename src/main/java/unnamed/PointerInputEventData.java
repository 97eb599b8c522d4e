/*
 * Holds one pointer's state within an input event: id, uptime, positions, press state, pressure,
 * type, hover, historical samples and gesture values. equals checks every field. Positions, scroll
 * and pan values go through SizeValue.equal, and floats go through Float.compare. hashCode folds
 * the fields in that same order with multiplier 31. toString prints the positions through
 * SizeValue.format and the type through PointerTypeNames.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {

  public final long originalEventPosition;
  public final long positionOnScreen;
  public final float pressure;
  public final boolean activeHover;
  public final long panGestureOffset;
  public final int type;
  public final long position;
  public final long uptime;
  public final boolean down;
  public final long id;
  /**
   * Stored as given rather than copied, so later changes to the list change the results of equals
   * and hashCode.
   */
  public final ArrayList historical;
  public final long scrollDelta;
  public final float scaleGestureFactor;

  public PointerInputEventData(
    long id,
    long uptime,
    long positionOnScreen,
     long position,
    boolean down,
     float pressure,
    int type,
    boolean activeHover,
    java.util.ArrayList historical,
     long scrollDelta,
    float scaleGestureFactor,
    long panGestureOffset,
    long originalEventPosition
    ) {
    this.id = id;
       this.uptime = uptime;
    this.positionOnScreen = positionOnScreen;
    this.position = position;

    this.down = down;
    this.pressure = pressure;
    this.type = type;
    this.activeHover = activeHover;
    this.historical = historical;
    this.scrollDelta = scrollDelta;
    this.scaleGestureFactor = scaleGestureFactor;
    this.panGestureOffset = panGestureOffset;
    this.originalEventPosition = originalEventPosition;
  }

  @Override
  public final boolean equals(Object other) {
    if (
    this
       ==
       other)

    return true;

    // Fields are checked in the same order hashCode folds them. id goes through
    // AppUtil.isSameValue, while uptime, down, type and activeHover use plain comparison.
    if (other instanceof PointerInputEventData that) {
      if (!
        AppUtil.isSameValue
      (
      this.id,
        that.id
      ))return false;

      if (this.uptime != that.uptime)
        return false;

      if (!
      SizeValue.equal
      (positionOnScreen,
       that.positionOnScreen))return false;
      if (!SizeValue.equal
      (position,
       that.position))return false;

      if (down != that.down)
        return false;
      // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which a plain !=
      // would not.
      if (Float.compare(pressure,
       that.pressure) != 0)
      return false;

      if (type != that.type)
        return false;
      if (activeHover != that.activeHover) return false;
      // ArrayList.equals compares size and then each element in order.
      if (!historical.equals(that.historical)) return false;

      if (!
      SizeValue.equal (scrollDelta,
       that.scrollDelta)
      ) return false;
      if (Float.compare(scaleGestureFactor, that.scaleGestureFactor) != 0) return false;

      if (!
      SizeValue
      .equal (panGestureOffset,
       that.panGestureOffset)
      ) return false;

      if (!
      SizeValue.equal (
       originalEventPosition,
       that.originalEventPosition)) return false;

      return
      true;
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Seeds with Long.hashCode(id) * 31 and passes the running value through one mix helper per
    // field with 31. The innermost call comes first, so the order is uptime, positionOnScreen,
    // position, down, pressure.
    int result = ComposerErrors.mixFloat(
     ComposerErrors.mixBoolean(
      ErrorLogBuilder.mixLong(
       ErrorLogBuilder.mixLong(
        ErrorLogBuilder.mixLong(Long.hashCode(id) * 31, 31, uptime),
        31, positionOnScreen),
       31, position),
      31, down),
     31, pressure);

    result = ComposerErrors.mixBoolean(
    HashSupport.mixInt
    (
     type,
     result,
     31
    ), 31, activeHover);
    // historical's hash is added to the running result before multiplying by 31, the same as the
    // inline steps elsewhere. The last field, originalEventPosition, is added without a trailing
    // multiply.
    result = ErrorLogBuilder.mixLong(
     ComposerErrors.mixFloat(
      ErrorLogBuilder.mixLong((historical.hashCode() + result) * 31, 31, scrollDelta),
      31, scaleGestureFactor),
     31, panGestureOffset);
    return Long.hashCode(originalEventPosition) + result;
  }

  @Override
  public final String toString() {
    StringBuilder builder =
    new StringBuilder
    (
    "PointerInputEventData(id=");

    // id is printed through AppUtil.formatId rather than as the raw long.
    builder.append
    (AppUtil
    .formatId(id));

    builder.append
    (", uptime=");
    builder.append
    (uptime);
    builder.append
    (", positionOnScreen=");
    builder.append(

     SizeValue
    .format
    (positionOnScreen
     )
    );
    builder.append(", position=");
    builder.append
    (
     SizeValue
    .format(position)
    );
    builder.append
    (", down=");
    builder.append
    (down);
    builder.append
    (", pressure=");
    builder.append
    (pressure);
    builder.append
    (", type=");
    // type is printed as a name from PointerTypeNames rather than as its int.
    int pointerType = type;

    builder.append(PointerTypeNames.nameOf(pointerType));
    builder.append(", activeHover=");
    builder.append(activeHover);
    builder.append
    (", historical=");
    builder.append(

     historical
    );

    builder.append
    (", scrollDelta=");
    builder.append(
     SizeValue
    .format(scrollDelta));

    builder.append(", scaleGestureFactor=");
    builder.append
    (
     scaleGestureFactor
    );

    builder.append
    (", panGestureOffset=");
    builder.append
    (
     SizeValue
    .format(
     panGestureOffset
    )
    );
    builder.append(", originalEventPosition=");
    builder.append
    (

     SizeValue
    .format
    (originalEventPosition)
    );

    builder.append
    (")");

    return builder.toString();
  }
}
