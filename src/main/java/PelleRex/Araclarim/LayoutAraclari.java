package PelleRex.Araclarim;

import java.awt.Component;
import java.awt.Container;

public class LayoutAraclari
{

	/**
	 * Places the component at the given bounds on a null-layout container and adds it there.
	 */
	public void LayoutYerlesticisi(int X, int Y, int Genislik, int Yukseklik, Component Eleman, Container Kap)
	{
		Eleman.setBounds(X, Y, Genislik, Yukseklik);
		Kap.add(Eleman);
	}
}
