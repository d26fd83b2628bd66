// Stand-in backend, part: printing, push messages and app update.
package stubserver;

class PrintPart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
