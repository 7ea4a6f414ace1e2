package androidx.work;

/** Stand-in for WorkManager's ListenableWorker: only its Result kinds. */
public abstract class ListenableWorker {
    public abstract static class Result {
        /**
         * Carries no output Data, unlike WorkManager's.
         */
        public static final class Success extends Result {
        }

        public static final class Failure extends Result {
        }

        public static final class Retry extends Result {
        }
    }
}
