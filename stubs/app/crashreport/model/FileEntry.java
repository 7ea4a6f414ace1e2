package app.crashreport.model;

/** Stand-in for Crashlytics' report file entry: a file name and its contents. */
public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    private FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class Builder {
        private String filename;
        private byte[] contents;

        public Builder setFilename(String filename) {
            // Null is kept until build, where AutoValue's setter throws at once.
            this.filename = filename;
            return this;
        }

        public Builder setContents(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public FileEntry build() {
            if (filename == null || contents == null) throw new IllegalStateException("Missing required properties: " + (filename == null ? " filename" : "") + (contents == null ? " contents" : ""));
            return new FileEntry(filename, contents);
        }
    }
}
