/*
 * Unpacks library classes into one directory and writes R sources for AARs. main visits the files
 * in name order and skips a file when a sibling exists whose second "~" part has -android or -jvm
 * added. Any other non-.aar file goes through deballer. An .aar gives its classes.jar to deballer
 * and, if it has R.txt, passes its manifest package and R.txt to ecrireR. IDENTIFIANTS lives
 * across all ecrireR calls, so the ids depend on that order.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Étape du build (pom.xml, generate-sources) : déballe chaque jar, et le classes.jar de chaque AAR,
 * récupérés par Ivy dans target/classes, et écrit la classe R de chaque AAR à partir de son R.txt.
 * Arguments : dossier des bibliothèques, dossier des classes, dossier des sources R.
 */
public class PreparationAndroid {
  /**
   * Only the first match in the manifest is used, and group 1 is the package name.
   */
  private static final Pattern PAQUET = Pattern.compile("package=\"([^\"]+)\"");
  /** Un identifiant par (type, nom), partagé entre paquets, au-dessous des identifiants d'aapt. */
  private static final Map<String, Integer> IDENTIFIANTS = new HashMap<>();

  public static void main(String[] args) throws IOException {
    Path bibliotheques = Path.of(args[0]), classes = Path.of(args[1]), sourcesR = Path.of(args[2]);
    List<Path> fichiers;
    try (var liste = Files.list(bibliotheques)) {
      // Sorting makes the ids and the overwrites repeatable: a later jar replaces the same-named
      // class files of an earlier one.
      fichiers = liste.sorted().toList();
    }
    for (Path fichier : fichiers) {
      // A name with fewer than two "~" makes the check below throw. For g~lib~x.aar the variants
      // looked for are g~lib-android~x.aar and g~lib-jvm~x.aar, so a variant must share the third
      // part, extension included.
      String[] nom = fichier.getFileName().toString().split("~");
      // Racine Kotlin Multiplatform : ses classes sont dans la variante -android ou -jvm.
      if (Files.exists(bibliotheques.resolve(nom[0] + "~" + nom[1] + "-android~" + nom[2]))
          || Files.exists(bibliotheques.resolve(nom[0] + "~" + nom[1] + "-jvm~" + nom[2]))) {
        continue;
      }
      if (!nom[2].endsWith(".aar")) {
        try (InputStream jar = Files.newInputStream(fichier)) {
          deballer(jar, classes);
        }
        continue;
      }
      try (ZipFile aar = new ZipFile(fichier.toFile())) {
        ZipEntry classesJar = aar.getEntry("classes.jar");
        if (classesJar != null) {
          deballer(aar.getInputStream(classesJar), classes);
        }
        ZipEntry rTxt = aar.getEntry("R.txt");
        if (rTxt != null) {
          // The result of find is not checked: without a package attribute, group(1) throws
          // IllegalStateException.
          Matcher paquet = PAQUET.matcher(lire(aar, "AndroidManifest.xml"));
          paquet.find();
          ecrireR(paquet.group(1), lire(aar, "R.txt"), sourcesR);
        }
      }
    }
  }

  private static String lire(ZipFile zip, String entree) throws IOException {
    return new String(zip.getInputStream(zip.getEntry(entree)).readAllBytes(), StandardCharsets.UTF_8);
  }

  /**
   * Entries are read from an in-memory copy of the jar. Directories are skipped because parents
   * are created per file. module-info.class and any name that normalizes outside classes, such as
   * ../x.class, are dropped.
   */
  private static void deballer(InputStream jar, Path classes) throws IOException {
    ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar.readAllBytes()));
    for (ZipEntry entree; (entree = zip.getNextEntry()) != null; ) {
      Path cible = classes.resolve(entree.getName()).normalize();
      if (entree.isDirectory() || entree.getName().endsWith("module-info.class") || !cible.startsWith(classes)) {
        continue;
      }
      Files.createDirectories(cible.getParent());
      Files.write(cible, zip.readAllBytes());
    }
  }

  /** Lignes de R.txt : « int type nom 0x... » ou « int[] styleable nom { ... } ». */
  private static void ecrireR(String paquet, String rTxt, Path sourcesR) throws IOException {
    Map<String, StringBuilder> types = new HashMap<>();
    for (String ligne : rTxt.split("\n")) {
      // Splitting into at most four fields keeps an int[] value such as { 0x1, 0x2 } whole, and
      // blank or short lines are skipped.
      String[] champs = ligne.trim().split(" ", 4);
      if (champs.length < 4) {
        continue;
      }
      // Styleable values stay as in R.txt. Any other entry gets a decimal id per type/name,
      // 0x7f000001 plus the map's size, so the first key becomes 2130706433 and the same key in
      // another AAR reuses it.
      String valeur = champs[0].equals("int[]") || champs[1].equals("styleable")
          ? champs[3]
          : String.valueOf(IDENTIFIANTS.computeIfAbsent(champs[1] + "/" + champs[2],
              cle -> 0x7f000001 + IDENTIFIANTS.size()));
      types.computeIfAbsent(champs[1], type -> new StringBuilder())
          .append("    public static final ").append(champs[0]).append(' ').append(champs[2])
          .append(" = ").append(valeur).append(";\n");
    }
    StringBuilder r = new StringBuilder("package " + paquet + ";\n\npublic final class R {\n");
    types.forEach((type, champs) ->
        r.append("  public static final class ").append(type).append(" {\n").append(champs).append("  }\n"));
    // Two AARs with one package write the same R.java, and the last one wins.
    Path dossier = sourcesR.resolve(paquet.replace('.', '/'));
    Files.createDirectories(dossier);
    Files.writeString(dossier.resolve("R.java"), r.append("}\n"));
  }
}
