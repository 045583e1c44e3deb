// Replacement for the ERP/login/update/payment servers, written for this project:
// one route of the server replacement (see ErpServer.route).
package easyshare.server;

public interface Handler {
    Reply handle(Req req) throws Exception;
}
