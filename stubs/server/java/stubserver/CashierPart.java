// Stand-in backend, part: cashier checkout and payment.
package stubserver;

class CashierPart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
