// Stand-in backend, part: sales orders, delivery and after-sales.
package stubserver;

class OrderPart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
