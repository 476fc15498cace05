package orm;

/** Base of the beans stored as table rows (FontBean, DoubleBean). */
public abstract class TableModel {
}
