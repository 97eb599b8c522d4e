/*
 * Message with an optional context field and a one-of value that holds one of six selection types,
 * whose case number is stored in valueCase_. Static setters write the value and its case together.
 * dynamicMethod supplies the base class with the default instance, new messages, builders and the
 * schema.
 */
package unnamed;

public final class SelectionMessage extends ProtoMessageBase {
  private static final SelectionMessage DEFAULT_INSTANCE = new SelectionMessage();
  private int bitField0_;
  private Object value_;
  private SelectionContext context_;
  private SelectionFilter filter_;
  /**
   * 0 means no value is set; the setters use 2, 3, 4, 5, 7 and 8.
   */
  private int valueCase_ = 0;

  static {
    ProtoMessageBase.registerDefaultInstance(SelectionMessage.class, DEFAULT_INSTANCE);
  }

  /**
   * Setting any case replaces the previous value, because all cases share value_.
   */
  public static void setCustomSelection(SelectionMessage message, CustomSelection value) {
    message.value_ = value;
    message.valueCase_ = 8;
  }

  public static void setRegionSelection(SelectionMessage message, RegionSelection value) {
    message.value_ = value;
    message.valueCase_ = 4;
  }

  public static SelectionBuilder newBuilder() {
    return (SelectionBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setBasicSelection(SelectionMessage message, BasicSelection value) {
    message.value_ = value;
    message.valueCase_ = 2;
  }

  public static void setListSelection(SelectionMessage message, ListSelection value) {
    message.value_ = value;
    message.valueCase_ = 3;
  }

  public static void setGroupSelection(SelectionMessage message, GroupSelection value) {
    // Calling getClass on a null value throws NullPointerException before anything is stored.
    value.getClass();
    message.value_ = value;
    message.valueCase_ = 7;
  }

  public static void setSortSelection(SelectionMessage message, SortSelection value) {
    message.value_ = value;
    message.valueCase_ = 5;
  }

  public static void setContext(SelectionMessage message, SelectionContext context) {
    context.getClass();
    message.context_ = context;
    // Bit 0 records that the context is present.
    message.bitField0_ |= 1;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Offsets 0, 2, 3, 4 and 5 return byte 1, schema info, a new message, a new builder and the
    // default instance; every other method number throws.
    int operation = method - 1;
    if (operation != 0) {
      if (operation != 2) {
        if (operation != 3) {
          if (operation != 4) {
            if (operation != 5) {
              throw null;
            }
            return DEFAULT_INSTANCE;
          }
          return new SelectionBuilder(DEFAULT_INSTANCE);
        }
        return new SelectionMessage();
      }
      Object[] objects = {"", "", "", "", BasicSelection.class, ListSelection.class, RegionSelection.class,
              SortSelection.class, "", GroupSelection.class, CustomSelection.class};
      return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
    }
    return (byte) 1;
  }
}
