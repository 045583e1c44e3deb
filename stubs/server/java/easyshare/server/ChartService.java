// Replacement for the ERP/login/update/payment servers, written for this project:
// the sales charts area.
package easyshare.server;

final class ChartService {
    private ChartService() {
    }

    static void register(ErpServer s) {
        // routes come with the sales charts issue
    }
}
