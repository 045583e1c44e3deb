// Replacement for the ERP/login/update/payment servers, written for this project:
// the order tracking area.
package easyshare.server;

final class TrackService {
    private TrackService() {
    }

    static void register(ErpServer s) {
        // routes come with the order tracking issue
    }
}
