/*
 * Interface for an indexed, selectable set of item formats. onReset and onStall default to doing
 * nothing, so implementers need only supply the remaining methods.
 */
package unnamed;

public interface TextBuffer {
   default void onReset() {}

   default void onStall() {}

   ItemGroup getGroup();

   void onFlagChanged(boolean flag);

   ItemFormat getFormat(int index);

   void enable();

   int getIndexAt(int index);

   void disable();

   int getSelectedIndex();

   ItemFormat getSelectedFormat();

   void onSpeedChanged(float speed);

   int indexOf(int value);

   int length();
}
