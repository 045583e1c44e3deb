// Replacement for the ERP/login/update/payment servers, written for this project:
// the sign-in and attendance area.
package easyshare.server;

final class SignService {
    private SignService() {
    }

    static void register(ErpServer s) {
        // routes come with the sign-in and attendance issue
    }
}
