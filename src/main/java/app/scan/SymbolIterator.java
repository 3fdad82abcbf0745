/*
 * Iterates a chain of zbar scan results, starting from a given Symbol and following each symbol's
 * next() handle until it returns 0; removal is not supported.
 */
package app.scan;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.sourceforge.zbar.Symbol;

public class SymbolIterator implements Iterator {
    public Symbol symbol;

    public SymbolIterator(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    public boolean hasNext() {
        return (symbol != null);
    }

    @Override
    public Object next() {
        Symbol sym = symbol;
        if (sym == null) {
            throw new NoSuchElementException("access past end of SymbolIterator");
        }

        // A nonzero handle is wrapped as the following Symbol; 0 ends the chain, so hasNext then
        // returns false.
        long iter = sym.next();
        if (iter != 0) {
            symbol = new Symbol(iter);
        } else {
            symbol = null;
        }

        return (sym);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("SymbolIterator is immutable");
    }
}
