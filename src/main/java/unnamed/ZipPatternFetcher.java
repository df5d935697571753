/*
 * SoLoader source that unpacks library entries from a zip file, choosing them with a regular
 * expression. Its unpacker matches each entry name against the pattern and keeps at most one entry
 * per library name, preferring the classifier listed earliest in ViewUtils.getValidClassifiers. It
 * reports the classifiers it finds back to the source. The chosen entries are cached and exposed
 * both as a manifest and as an iterator of streams. Each makeUnpacker call opens its own ZipFile,
 * which the caller releases through close.
 */
package unnamed;

import android.content.Context;

import com.facebook.soloader.UnpackingSoSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipPatternFetcher extends UnpackingSoSource {

    /**
     * Path of the archive; each unpacker opens it separately.
     */
    public final File zipFile;

    /**
     * Must match a whole entry name and define two groups: group 1 is the classifier and group 2
     * is the library name used as the key.
     */
    public final String entryPattern;

    protected class ZipEntries extends Unpacker {

        /**
         * Walks the cached entry array in name order, and pos is the next index to open.
         */
        private final class ZipEntryIterator extends InputDsoIterator {

            public int pos;

            public ZipEntryIterator() {
                pos = 0;
            }

            @Override public boolean hasNext() {
                ZipEntryKey[] entries = resolveEntries();
                return pos < entries.length;
            }

            @Override public InputDso next() throws IOException {
                ZipEntryKey[] entries = resolveEntries();
                ZipEntryKey key = entries[pos++];
                // zipFile here is the open ZipFile of the enclosing ZipEntries, which hides the
                // outer File field of the same name.
                InputStream entryStream = zipFile.getInputStream(key.zipEntry);

                try {
                    return new InputDso(key, entryStream);

                } catch (Throwable e) {
                    // The stream stays open for the caller unless wrapping it failed
                    if (entryStream != null) {
                        entryStream.close();
                    }
                    throw e;
                }
            }
        }

        public final ZipFile zipFile;

        public final UnpackingSoSource callback;
        /**
         * Filled on the first resolveEntries call and reused after that, so the zip is scanned
         * only once per unpacker.
         */
        public ZipEntryKey[] entries;

        /**
         * Opens the zip immediately and keeps the callback, which later receives the classifier
         * list.
         */
        public ZipEntries(UnpackingSoSource callback) throws IOException {
            this.zipFile = new ZipFile(ZipPatternFetcher.this.zipFile);
            this.callback = callback;
        }

        @Override
        public void close() throws IOException {
            zipFile.close();
        }

        @Override
        public final DsoManifest getDsoManifest() throws IOException {
            return new DsoManifest(resolveEntries());
        }

        @Override
        public final InputDsoIterator openDsoIterator() throws IOException {
            return new ZipEntryIterator();
        }

        /**
         * Example: with valid classifiers {x, y}, entries matching as y/libfoo.so and then
         * x/libfoo.so first store the y entry at priority 1, then replace it with the x entry at
         * priority 0.
         */
        public final ZipEntryKey[] resolveEntries() {
            if (entries == null) {
                Set<String> classifiers = new LinkedHashSet<>();
                Map<String, ZipEntryKey> entries = new HashMap<>();

                Pattern p = Pattern.compile(entryPattern);

                String[] VALID_CLASSIFIERS = ViewUtils.getValidClassifiers();

                Enumeration<? extends ZipEntry> e = zipFile.entries();

                while (e.hasMoreElements()) {
                    ZipEntry ze = e.nextElement();
                    Matcher m = p.matcher(ze.getName());

                    if (m.matches()) {
                        String classifier = m.group(1);
                        String key = m.group(2);

                        // Stays -1 when the classifier is not listed, and such entries are
                        // skipped.
                        int priority = -1;

                        for (int i = 0; i < VALID_CLASSIFIERS.length; i++) {
                            if (VALID_CLASSIFIERS[i] != null && classifier.equals(VALID_CLASSIFIERS[i])) {
                                priority = i;
                                break;
                            }
                        }

                        if (priority >= 0) {
                            // Classifiers are recorded in the order they first appear in the zip,
                            // even if their entries later lose to a preferred classifier.
                            classifiers.add(classifier);

                            // A lower index means a preferred classifier
                            ZipEntryKey entry = entries.get(key);
                            if (entry == null || priority < entry.priority) {
                                entry = new ZipEntryKey(key, ze, priority);
                                entries.put(key, entry);
                            }
                        }
                    }
                }

                // Reported before the validity filter, so the list can name classifiers whose
                // entries are dropped below.
                callback.setSoSourceAbis(classifiers.toArray(new String[classifiers.size()]));

                ZipEntryKey[] entriesArr = entries.values().toArray(new ZipEntryKey[entries.size()]);
                // Sorted by library name through ZipEntryKey.compareTo, so the manifest and the
                // iterator see the same order.
                Arrays.sort(entriesArr);

                // Rejected entries are set to null in place, then the rest are copied into an
                // exact-size array in the same order.
                int cnt = 0;
                for (int i = 0; i < entriesArr.length; i++) {
                    ZipEntryKey zek = entriesArr[i];

                    if (isEntryValid(zek.zipEntry, zek.name)) {
                        cnt += 1;
                    } else {
                        entriesArr[i] = null;
                    }
                }

                ZipEntryKey[] entriesFiltered = new ZipEntryKey[cnt];
                int k = 0;
                for (int i = 0; i < entriesArr.length; i++) {
                    if (entriesArr[i] != null) {
                        entriesFiltered[k++] = entriesArr[i];
                    }
                }

                this.entries = entriesFiltered;
            }

            return entries;
        }

        public boolean isEntryValid(ZipEntry zipEntry, String name) {
            throw null;
        }
    }

    /**
     * Library entry holding the zip entry it came from and its classifier priority; ordering
     * compares only the name.
     */
    private static final class ZipEntryKey extends Dso implements Comparable {
        public final ZipEntry zipEntry;
        public final int priority;

        public ZipEntryKey(String name, ZipEntry zipEntry, int priority) {
            // The hash string combines the entry name, size, compressed size and CRC, so a change
            // in any of them changes the hash.
            super(
                    name,
                    String.format(
                            "pseudo-zip-hash-1-%s-%s-%s-%s",
                            zipEntry.getName(), zipEntry.getSize(),
                            zipEntry.getCompressedSize(), zipEntry.getCrc()
                    )
            );
            this.zipEntry = zipEntry;
            this.priority = priority;
        }

        @Override public int compareTo(Object another) {
            ZipEntryKey other = (ZipEntryKey) another;
            return name.compareTo(other.name);
        }
    }

    /**
     * str goes straight to the base source; zipFile and entryPattern are read by every unpacker.
     */
    public ZipPatternFetcher(Context context, String str, File zipFile, String entryPattern) {
        super(context, str);

        this.zipFile = zipFile;
        this.entryPattern = entryPattern;
    }

    @Override
    protected Unpacker makeUnpacker() throws IOException {
        // Every call returns a new unpacker and therefore opens the ZipFile again.
        return new ZipEntries(this);
    }
}
