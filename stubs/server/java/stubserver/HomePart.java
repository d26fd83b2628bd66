// Stand-in backend, part: home tabs, messages, scan centre and the common screens.
package stubserver;

class HomePart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
