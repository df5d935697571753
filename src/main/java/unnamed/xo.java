package unnamed;

import java.io.IOException;

public final class xo extends jn
{
    /**
     * A null Character is written as null, anything else as a one-character string.
     */
    @Override
    public void a(lp out, Object value) throws IOException
    {
        final Character color = (Character) value;
        out.c(color == null ? null : String.valueOf(color));
    }


    @Override
    public Object a(jp in) throws IOException
    {
        if (in.r() == kp.NULL)
        {
            in.o();
            return null;
        }

        // Any string whose length is not exactly one, including the empty string, is rejected.
        final String color = in.p();
        if (color.length() != 1)
        {
            throw new en(StringUtils.concat("Expecting character, got: ", color));
        }
        return color.charAt(0);
    }
}
