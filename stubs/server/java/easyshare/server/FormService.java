// Replacement for the ERP/login/update/payment servers, written for this project:
// the forms (pending approvals, queries, record detail, approve/refuse, files, settings) area.
package easyshare.server;

final class FormService {
    private FormService() {
    }

    static void register(ErpServer s) {
        // routes come with the forms (pending approvals, queries, record detail, approve/refuse, files, settings) issue
    }
}
