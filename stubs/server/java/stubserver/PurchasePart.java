// Stand-in backend, part: purchasing and B2B ordering.
package stubserver;

class PurchasePart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
