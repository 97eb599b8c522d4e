/*
 * Reports three integer sizes through their own getters: columns, rows and spacing.
 */
package unnamed;

public interface ComponentSizes {
    int getColumns();

    int getRows();

    int getSpacing();
}
