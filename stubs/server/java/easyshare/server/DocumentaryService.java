// Replacement for the ERP/login/update/payment servers, written for this project:
// the order follow-up (documentary) area.
package easyshare.server;

final class DocumentaryService {
    private DocumentaryService() {
    }

    static void register(ErpServer s) {
        // routes come with the order follow-up (documentary) issue
    }
}
