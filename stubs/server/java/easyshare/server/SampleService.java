// Replacement for the ERP/login/update/payment servers, written for this project:
// the samples and sample pictures area.
package easyshare.server;

final class SampleService {
    private SampleService() {
    }

    static void register(ErpServer s) {
        // routes come with the samples and sample pictures issue
    }
}
