/*
 * Collects the type/name pair of each resource under the res folder, then reads R.java line by
 * line, keeping the name of the nested class it is in, and writes a public entry for each int
 * field whose class and name match a collected pair. Outside values folders a pair comes from the
 * folder and file name; inside them, it comes from the tag and name attribute of each matched
 * element. The walk runs first so the set is complete before R.java is read, and public.xml is
 * then overwritten whole.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Helper: writes res/values/public.xml, which pins every resource that res/ defines to its
 * id in the checked-in R.java (aapt v1 takes sparse ids). Run it after adding resources.
 * Ids made only by "@+id/x" in a layout must also be in values/ids.xml (aapt v1 reads
 * public.xml before layouts).
 *
 * <p>Usage: {@code java tools/RToPublicXml.java src/main/java/com/calvedor/R.java src/main/res}
 */
public class RToPublicXml {
    private static final Pattern TYPE = Pattern.compile("public\\s+static\\s+final\\s+class\\s+(\\w+)");
    private static final Pattern FIELD =
            Pattern.compile("public\\s+static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]{8}|\\d+)\\s*;");
    private static final Pattern VALUE =
            Pattern.compile("<(string-array|integer-array|string|color|dimen|style|item|array|bool|integer)\\s[^>]*?name=\"(\\w+)\"");

    public static void main(String[] args) throws IOException {
        Path res = Paths.get(args[1]);
        Set<String> defined = new HashSet<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Qualifiers are cut at the first hyphen, so "drawable-hdpi" gives "drawable" and
                // "values-zh" is read as a values folder too.
                String dir = p.getParent().getFileName().toString().split("-")[0];
                String name = p.getFileName().toString();
                if (!dir.equals("values")) {
                    // The name stops at the first dot, so "icon.9.png" in drawable-hdpi gives
                    // "drawable/icon".
                    defined.add(dir + "/" + name.substring(0, name.indexOf('.')));
                    continue;
                }
                if (name.equals("public.xml")) {
                    continue;
                }
                Matcher v = VALUE.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
                while (v.find()) {
                    String tag = v.group(1);
                    // All three array tags share one type: "string-array", "integer-array" and
                    // "array" each give "array".
                    String type = tag.endsWith("array") ? "array" : tag;
                    if (tag.equals("item")) {
                        // The type attribute is searched only in the matched text, which ends at
                        // the name attribute, so <item type="id" name="a"> gives "id/a" but <item
                        // name="a" type="id"> stays "item/a".
                        Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(v.group());
                        type = t.find() ? t.group(1) : "item";
                    }
                    defined.add(type + "/" + v.group(2));
                }
            }
        }
        List<String> lines = Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- generated from " + args[0] + " by tools/RToPublicXml.java -->\n<resources>\n");
        // Fields before the first nested class are skipped, since type is still null for them.
        String type = null;
        int count = 0;
        for (String line : lines) {
            Matcher t = TYPE.matcher(line);
            if (t.find()) {
                type = t.group(1);
                continue;
            }
            Matcher f = FIELD.matcher(line);
            // Attr and styleable resources never enter the set, so their fields are skipped; int[]
            // fields do not match FIELD at all.
            if (type == null || !f.find() || !defined.contains(type + "/" + f.group(1))) {
                continue;
            }
            pub.append("    <public type=\"").append(type).append("\" name=\"").append(f.group(1))
                    .append("\" id=\"").append(String.format("0x%08x", Long.decode(f.group(2)))).append("\" />\n");
            count++;
        }
        Files.write(res.resolve("values/public.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        // The count falls below the set size when a resource is defined under res but has no field
        // in R.java.
        System.out.println(count + " of " + defined.size() + " resources pinned -> " + res.resolve("values/public.xml"));
    }
}
