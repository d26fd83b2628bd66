// Stand-in backend, part: goods, members, coupons and marketing.
package stubserver;

class MemberPart extends StubServer.Part {
    @Override
    protected void register() {
    }
}
