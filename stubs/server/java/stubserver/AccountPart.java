// Stand-in backend, part: account, profile, settings and shifts.
package stubserver;

class AccountPart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
