import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's API server, which cannot be had here: just the two endpoints of
 * ApiService. GET /programmes/activites serves stubs/activites.json, read again on each request;
 * POST /comptes-rendus keeps each report in memory, prints it and answers 201.
 * Start it from the project root: java stubs/ServeurApi.java [port, 8080 by default]
 */
public class ServeurApi {
  private static final List<String> COMPTES_RENDUS = new ArrayList<>();

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer serveur = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    serveur.createContext("/programmes/activites", echange -> {
      if (!echange.getRequestMethod().equals("GET")) {
        repondre(echange, 405, "");
        return;
      }
      repondre(echange, 200, Files.readString(Path.of("stubs/activites.json")));
    });
    serveur.createContext("/comptes-rendus", echange -> {
      if (!echange.getRequestMethod().equals("POST")) {
        repondre(echange, 405, "");
        return;
      }
      String compteRendu = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      synchronized (COMPTES_RENDUS) {
        COMPTES_RENDUS.add(compteRendu);
        System.out.println("Compte rendu n°" + COMPTES_RENDUS.size() + " : " + compteRendu);
      }
      repondre(echange, 201, "");
    });
    serveur.start();
    System.out.println("Serveur API de remplacement sur http://localhost:" + port + "/");
  }

  private static void repondre(HttpExchange echange, int statut, String corps) throws IOException {
    byte[] octets = corps.getBytes(StandardCharsets.UTF_8);
    echange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    echange.sendResponseHeaders(statut, octets.length == 0 ? -1 : octets.length);
    echange.getResponseBody().write(octets);
    echange.close();
  }
}
