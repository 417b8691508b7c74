package es.gob.ad.registros.sir.sirCommons.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Utilidades de cadenas.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/** true si la cadena es null o solo tiene blancos. */
	public static boolean isCadenaVacia(String cadena) {
		// trim() drops every char up to U+0020, so control characters count as blank.
		return cadena == null || cadena.trim().isEmpty();
	}

	/** Corta la cadena a max caracteres; null sigue siendo null. */
	public static String getStringMax(String cadena, int max) {
		// Cuts by UTF-16 units, so a surrogate pair can be split. A negative max throws.
		return cadena == null || cadena.length() <= max ? cadena : cadena.substring(0, max);
	}

	/** Valor aleatorio que puede formar parte de un nombre de fichero. */
	public static String getValorAletorio() {
		// 32 lowercase hex characters, as the file-name pattern in AnexoServiceTest expects.
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** Texto UTF-8 de los bytes; null sigue siendo null. */
	public static String getStringONullDeByte(byte[] bytes) {
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}
}
