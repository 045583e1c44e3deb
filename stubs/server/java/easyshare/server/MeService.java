// Replacement for the ERP/login/update/payment servers, written for this project:
// the me tab (payment) area.
package easyshare.server;

final class MeService {
    private MeService() {
    }

    static void register(ErpServer s) {
        // routes come with the me tab (payment) issue
    }
}
