// Stand-in backend, part: stock in and out, transfers, stock taking, requisitions.
package stubserver;

class StockPart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
