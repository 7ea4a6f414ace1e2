package d2;

/** Stand-in for WorkManager's TaskExecutor. */
public interface a_2 {
}
