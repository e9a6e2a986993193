package ar.com.cylaren.creditos;

import static org.junit.Assert.*;

import ar.com.cylaren.creditos.model.Parametro;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

public class ParametrosTest extends ServidorTest {

	@Test
	public void loginYParametros() throws Exception {
		igual("r.strUsuario=admin", "vendedores.login", "admin", "admin123");
		falla("UsuarioDesconocido", "vendedores.login", "admin", "x");
		guardar("P", "1");
		Parametro parametro = llamar("parametros.obtener", "P");
		parametro.setStrDescripcion("D");
		parametro.setStrValor("2");
		llamar("parametros.guardar", parametro);
		igual("r.strDescripcion=D", "parametros.obtener", "P");
		igual("r.strValor=2", "parametros.obtener", "P");
		igual("r=29", "parametros.lista");
		llamar("parametros.borrar", "P");
		igual("r=null", "parametros.obtener", "P");
		amf = conectar();
		falla("UsuarioNoLogueado", "clientes.recalcularCliente", 1);
	}

	@Test
	public void configuracion() throws Exception {
		for (String codParametro : new String[] { "NRO_COMERCIO", "CON_INTERNET", "FECHA_MODIFICACION" })
			llamar("parametros.borrar", codParametro);
		igual("r=false", "parametros.validarConfiguracion");
		for (String operacion : new String[] { "obtenerNombreComercio", "isConInternet", "isPresentaEnComercioPorImportacion" })
			falla("ConfigurationException", "parametros." + operacion);
		llamar("parametros.guardarConfiguracion", "20", true);
		igual("r=true", "parametros.validarConfiguracion");
		igual("r=Comercio (20)", "parametros.obtenerNombreComercio");
		igual("r=true", "parametros.isConInternet");
		igual("r=false", "parametros.isPresentaEnComercioPorImportacion");
	}

	@Test
	public void getters() throws Exception {
		for (String getter : "getFechaDeVuelta isVentaEnEfectivo getNombreEmpresa getPorcentajeMinimoAdelantoRefi isPuedePedirCBU".split(" ")) {
			String codParametro = getter.replaceAll("^(is|get)", "").replaceAll("(?<=[a-z])(?=[A-Z])", "_").toUpperCase();
			String semilla = ((Parametro) llamar("parametros.obtener", codParametro)).getStrValor();
			String otro = semilla.matches("true|false") ? "" + semilla.equals("false") : semilla + "1";
			assertEquals(semilla, valor(getter));
			guardar(codParametro, otro);
			assertEquals(otro, valor(getter));
			guardar(codParametro, semilla);
		}
	}

	private String valor(String getter) throws Exception {
		Object valor = llamar("parametros." + getter);
		return valor instanceof Date ? new SimpleDateFormat("dd/MM/yyyy").format(valor) : "" + valor;
	}
}
