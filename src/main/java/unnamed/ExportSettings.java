/*
 * Holds a set of export settings as a message that is read from a stream, built through a builder
 * and answered through accessors that fall back to defaults instead of returning null. One default
 * instance is created in the static block and registered with SettingsOwner. It is the prototype
 * that parsing and newBuilder start from. The base class asks for schema, new instances, builders,
 * the default instance and the parser through dispatch. A bit field records which optional fields
 * have been set, separately from their values.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.List;

public final class ExportSettings extends SettingsOwner {
   /**
    * Presence bits: bit 1 marks the source type, 8 the timestamp and 16 the configuration, as read
    * by the has-methods and set by setTimestamp.
    */
   private int bitField0;
   private ByteBlob sourceType;
   private boolean active;
   private String name;
   private long timestamp;
   private ItemList primaryItems;
   private ItemList items;
   private IntItemList extraItems;
   private Measurement configuration;
   private boolean enabled;
   private boolean verbose;
   private ExportOptions options;
   private boolean paused;
   private static final ExportSettings DEFAULT_INSTANCE;
   /**
    * Converter that newItemIterator pairs with extraItems to build its view.
    */
   private static final ItemConverter DEFAULT_PARSER;

   public ExportSettings() {
      this.sourceType = ByteBlob.EMPTY;
      this.name = "";
      this.primaryItems = DefaultItemList.EMPTY;
      // items starts out as the same empty list object as primaryItems.
      this.items = this.primaryItems;
      this.extraItems = IntArrayItems.EMPTY;
   }

   public static ExportSettings parseFrom(FileInputStream stream, ParseRegistry registry)
           throws ProtocolIoException {
      // Parsing fills a message using the default instance as its prototype, and the base class's
      // initialization check runs before the message is returned.
      ExportSettings message = (ExportSettings) SettingsOwner.parsePartial(
              DEFAULT_INSTANCE,
              StreamReaders.fromStream(stream),
              registry
      );
      SettingsOwner.checkInitialized(message);
      return message;
   }

   public static ExportSettingsBuilder newBuilder() {
      return (ExportSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static ExportSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final Measurement getConfiguration() {
      // A null configuration falls back to Measurement's default instance, so callers never get
      // null; hasConfiguration reads bit 16 rather than checking this field.
      return this.configuration == null ? Measurement.getDefaultInstance() : this.configuration;
   }

   public final boolean hasConfiguration() {
      return (this.bitField0 & 16) != 0;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean isVerbose() {
      return this.verbose;
   }

   public final ExportOptions getOptions() {
      return this.options == null ? ExportOptions.getDefaultInstance() : this.options;
   }

   public final boolean isPaused() {
      return this.paused;
   }

   public final boolean hasSourceType() {
      return (this.bitField0 & 1) != 0;
   }

   public final ByteBlob getSourceType() {
      return this.sourceType;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final String getName() {
      return this.name;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final ItemList getPrimaryItems() {
      return this.primaryItems;
   }

   public final List getItems() {
      return this.items;
   }

   public final ConvertedItemList newItemIterator() {
      // Each call wraps extraItems and DEFAULT_PARSER in a new ConvertedItemList.
      return new ConvertedItemList(this.extraItems, DEFAULT_PARSER);
   }

   public final void setTimestamp(long value) {
      // Sets presence bit 8 so hasTimestamp-style checks see the value as set, even when it is 0.
      this.bitField0 |= 8;
      this.timestamp = value;
   }

   // Answers the base class by operation number: schema, new instance, builder, default instance, parser.
   @Override
   public final Object dispatch(int method) {
      // The operation number is shifted down by one, so dispatch(4) lands on case 3 and yields a
      // new empty instance; numbers outside 3 to 7 return null.
      switch (method - 1) {
         case 2:
            return new MessageLayout(DEFAULT_INSTANCE,
                    "",
                    new Object[] {
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ValueVerifier.INSTANCE,
                            "",
                            "",
                            "",
                            "",
                            ""
                    });
         case 3:
            return new ExportSettings();
         case 4:
            return new ExportSettingsBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return SettingsOwner.parserFor(ExportSettings.class);
         default:
            return null;
      }
   }

   static {
      // DEFAULT_INSTANCE is assigned before it is registered, so the base class can look it up by
      // ExportSettings.class once loading ends.
      DEFAULT_PARSER = new SwitchConverter((byte) 23);
      ExportSettings instance = new ExportSettings();
      DEFAULT_INSTANCE = instance;
      SettingsOwner.registerDefaultInstance(ExportSettings.class, instance);
   }
}
