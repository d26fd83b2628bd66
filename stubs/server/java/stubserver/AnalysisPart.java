// Stand-in backend, part: sales and member analysis, expenses, users.
package stubserver;

class AnalysisPart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
