package app.scheduling;

import java.util.ArrayList;

/**
 * The records a query on the store returns.
 */
public class SchedulingDataList<E> extends ArrayList<E> {
}
