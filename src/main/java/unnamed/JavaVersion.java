package unnamed;

public final class JavaVersion {

    /**
     * The major version of the running java platform, or 6 if it cannot be read.
     */
    public static final int VERSION = loadMajorVersion();

    private static int loadMajorVersion() {
        String version = System.getProperty("java.version");

        // "1.x" reports x, later schemes report their first number
        try {
            // For example, "1.8.0_292" splits to 1, 8, 0, 292 and gives 8, while "11.0.2" gives
            // 11.
            String[] versionParts = version.split("[._]");
            int major = Integer.parseInt(versionParts[0]);
            if (major == 1 && versionParts.length > 1) {
                major = Integer.parseInt(versionParts[1]);
            }

            if (major != -1) {
                return major;
            }
        } catch (NumberFormatException e) {
            // unable to parse int -> fall back to the leading digits
        }

        // read the leading digits of the version string
        try {
            // For example, "17-ea" fails to parse above and gives 17 here. With no leading digit,
            // parseInt throws and the result falls back to 6.
            StringBuilder major = new StringBuilder();
            for (int i = 0; i < version.length(); i++) {
                char ch = version.charAt(i);
                if (Character.isDigit(ch)) {
                    major.append(ch);
                } else {
                    break;
                }
            }

            return Integer.parseInt(major.toString());
        } catch (NumberFormatException e) { }

        // fallback when no version could be read
        return 6;
    }
}
